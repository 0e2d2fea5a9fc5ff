package unnamed;

/**
 * The persisted log's configuration; it is ready once its sink is set.
 */
public class PersistedConfig {
    public LogSink sink;

    /**
     * Until a sink is set, the config is not ready.
     */
    public boolean isReady() {
        return sink != null;
    }
}
