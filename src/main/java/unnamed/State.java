/*
 * An interface with one boolean query, isActive, whose meaning each implementer decides.
 */
package unnamed;

public interface State {
    boolean isActive();
}
