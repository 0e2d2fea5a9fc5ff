package unnamed;

/** A request that is made ready before it is dispatched. */
public interface DispatchRequest {
    void prepare();
}
