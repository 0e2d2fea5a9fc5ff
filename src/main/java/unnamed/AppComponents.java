package unnamed;

/**
 * The shared pieces the app's logger works with.
 */
public class AppComponents {
    /**
     * Final, so it is set once, at construction.
     */
    public final PersistedConfig logConfig;

    public AppComponents(PersistedConfig logConfig) {
        this.logConfig = logConfig;
    }

    public PersistedConfig getLogConfig() {
        return logConfig;
    }
}
