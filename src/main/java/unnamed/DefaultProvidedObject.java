/*
 * Implements ProvidedObject with no members, since the interface declares no methods.
 */
package unnamed;

public final class DefaultProvidedObject implements ProvidedObject {
}
