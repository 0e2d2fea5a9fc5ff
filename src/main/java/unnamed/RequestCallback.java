/*
 * An empty interface that declares no members, so any class can implement it.
 */
package unnamed;

public interface RequestCallback {
}
