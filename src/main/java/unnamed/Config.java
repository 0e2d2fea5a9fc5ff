/*
 * Answers one enabled check; DefaultConfig always answers false.
 */
package unnamed;

public interface Config {
    boolean isEnabled();
}
