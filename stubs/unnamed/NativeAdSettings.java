// Stand-in for the Google Mobile Ads SDK: NativeAdOptions and its Builder.
package unnamed;

public class NativeAdSettings {
    private final boolean enabled;

    private NativeAdSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public static class Builder {
        private boolean enabled;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public NativeAdSettings build() {
            return new NativeAdSettings(enabled);
        }
    }
}
