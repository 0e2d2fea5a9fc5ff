/*
 * Immutable holder that pairs a request with its tag, callback and integer flags, with no
 * behaviour of its own.
 */
package unnamed;

public final class PendingRequest {
    public final int flags;
    public final RequestSpec request;
    public final RequestCallback callback;
    public final Object tag;

    /**
     * The constructor takes request, tag, callback, flags, an order that differs from the field
     * declarations.
     */
    public PendingRequest(RequestSpec request, Object tag, RequestCallback callback, int flags) {
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.flags = flags;
    }
}
