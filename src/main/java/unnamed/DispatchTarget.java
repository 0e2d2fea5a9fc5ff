package unnamed;

/** Where a dispatcher sends requests. */
public interface DispatchTarget {
    /**
     * Receives each request the Dispatcher hands over.
     */
    void dispatch(DispatchRequest request);
}
