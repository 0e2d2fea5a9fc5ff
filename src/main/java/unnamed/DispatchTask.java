package unnamed;

/**
 * Prepares a request and hands it to the dispatcher's current target.
 */
public final class DispatchTask implements Runnable {
    public final Dispatcher first;
    public final DispatchRequest second;

    public DispatchTask(Dispatcher first, DispatchRequest second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Prepare must run before dispatch so the target receives a ready request.
        this.second.prepare();
        Dispatcher.getTarget(this.first).dispatch(this.second);
    }
}
