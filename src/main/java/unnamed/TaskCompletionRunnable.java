package unnamed;

/** Tells a callback task's host, on the main thread, that the task has completed. */
public final class TaskCompletionRunnable implements Runnable {
    public final CallbackTask task;

    public TaskCompletionRunnable(CallbackTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Passes the task itself, so the host can tell which of its tasks finished.
        task.host.onTaskComplete(task);
    }
}
