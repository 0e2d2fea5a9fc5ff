package unnamed;

/** Told on the main thread when a task it started has completed. */
public interface TaskHost {
    /**
     * Receives the finished task itself, typed as BackgroundTask, not a result value.
     */
    void onTaskComplete(BackgroundTask task);
}
