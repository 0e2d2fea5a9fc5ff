package unnamed;

/**
 * Creates result objects.
 *
 * @param <R> the result type
 */
public interface ResultBuilder<R> {

    /**
     * The two flags are passed through to the created listener.
     */
    ResourceListener<R> build(boolean requiresForce, boolean allowOfflineData);
}
