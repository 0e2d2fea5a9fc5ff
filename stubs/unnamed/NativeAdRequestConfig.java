// Stand-in for the Google Mobile Ads SDK: the native ad request's options and their builder.
package unnamed;

public class NativeAdRequestConfig {
    private final NativeAdSettings nativeAdOptions;

    private NativeAdRequestConfig(NativeAdSettings nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    public static class NativeAdRequestConfigBuilder {
        private NativeAdSettings nativeAdOptions;

        public NativeAdRequestConfigBuilder setNativeAdOptions(NativeAdSettings nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        public NativeAdRequestConfig build() {
            return new NativeAdRequestConfig(nativeAdOptions);
        }
    }
}
