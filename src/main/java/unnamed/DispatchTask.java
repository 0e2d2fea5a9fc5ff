/*
 * Runnable that prepares one request and then passes it to the dispatcher's target, so the target
 * receives the request only after prepare has returned.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final Dispatcher dispatcher;
    public final DispatchRequest request;

    public DispatchTask(Dispatcher dispatcher, DispatchRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void run() {
        this.request.prepare();
        Dispatcher.getTarget(this.dispatcher).dispatch(this.request);
    }
}
