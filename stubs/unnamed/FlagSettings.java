// Stand-in for the Google Mobile Ads SDK: the flags' current values.
package unnamed;

public final class FlagSettings {
    private static final FlagSettings INSTANCE = new FlagSettings();

    public static FlagSettings getInstance() {
        return INSTANCE;
    }

    /**
     * No flag values come from a server here, so each flag has its default.
     */
    public <T> T get(AdFlags.Flag<T> flag) {
        return flag.defaultValue;
    }
}
