package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tasks registered with it, one after another, on a background thread.
 */
public class TaskRegistry {
    /**
     * One worker thread: tasks run in the order registered, never in parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void register(BackgroundTask task) {
        executor.execute(task::doWork);
    }
}
