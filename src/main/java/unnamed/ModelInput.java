/*
 * An empty final class; ModelMapper wraps an instance into a Model.
 */
package unnamed;

public final class ModelInput {
}
