// Stand-in for the Google Mobile Ads SDK: the SDK's flags, each with the value it has by default.
package unnamed;

public final class AdFlags {
    /**
     * How long to wait for an ad web view's pending frame.
     */
    public static final Flag<Long> FRAME_TIMEOUT_MILLIS = new Flag<>(1000L);

    private AdFlags() {
    }

    public static final class Flag<T> {
        final T defaultValue;

        Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
