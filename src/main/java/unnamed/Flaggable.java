/*
 * Single-method contract for objects that report a boolean flag state.
 */
package unnamed;

public interface Flaggable {
    boolean isFlagged();
}
