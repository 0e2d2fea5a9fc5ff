/*
 * An empty final class with only the implicit default constructor.
 */
package unnamed;

public final class ProviderModule {
}
