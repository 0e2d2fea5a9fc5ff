package unnamed;

/**
 * Handles a change of network connectivity.
 */
public interface ConnectionHandler {
    void onConnectivityChange();

    /**
     * Only forwards the call, so a null handler throws NullPointerException.
     */
    static void handleConnectivityChange(ConnectionHandler handler) {
        handler.onConnectivityChange();
    }
}
