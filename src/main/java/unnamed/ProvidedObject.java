/*
 * A marker interface with no methods, implemented by DefaultProvidedObject.
 */
package unnamed;

public interface ProvidedObject {
}
