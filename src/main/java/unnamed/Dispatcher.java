package unnamed;

/** Hands requests to its current target. */
public class Dispatcher {
    /**
     * Public and not final, so the target can be swapped after construction. getTarget reads the
     * current one.
     */
    public DispatchTarget target;

    public Dispatcher(DispatchTarget target) {
        this.target = target;
    }

    public static DispatchTarget getTarget(Dispatcher dispatcher) {
        return dispatcher.target;
    }
}
