/*
 * Hands out one shared TaskRegistry, created on the first getTaskRegistry call; synchronization
 * keeps concurrent first calls from building two.
 */
package unnamed;

/** The app's shared services. */
public final class ServiceLocator {
    public static TaskRegistry taskRegistry;

    public static synchronized TaskRegistry getTaskRegistry() {
        if (taskRegistry == null) {
            taskRegistry = new TaskRegistry();
        }
        return taskRegistry;
    }
}
