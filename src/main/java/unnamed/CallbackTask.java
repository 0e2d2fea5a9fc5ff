/*
 * Background task that hands a key and a key array to a listener, then posts a completion runnable
 * to the main-thread handler.
 */
package unnamed;

public final class CallbackTask extends BackgroundTask {
    public final String key;
    public final String[] keys;
    public final ResultListener listener;
    public final TaskHost host;

    public CallbackTask(TaskHost host, ResultListener listener, String key, String[] keys) {
        this.host = host;
        this.listener = listener;
        this.key = key;
        this.keys = keys;
        // Registration comes after every field is assigned, so the registry only sees a fully
        // built task.
        ServiceLocator.getTaskRegistry().register(this);
    }

    @Override
    public final void doWork() {
        try {
            this.listener.onResult(this.key, this.keys);
        } finally {
            MainThread.handler.post(new TaskCompletionRunnable(this));
        }
    }
}
