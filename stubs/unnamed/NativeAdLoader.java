// Stand-in for the Google Mobile Ads SDK: AdLoader for native ads. Loads answer "no fill" unless the setLoaded test hook gave an ad.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    /**
     * Static, so setLoaded answers for every loader at once; unlike the SDK, ad unit id and
     * options are ignored.
     */
    private static NativeAdContent loadedAd;

    private final NativeAdContent.LoadedListener loadedListener;
    private final AdMobListener adListener;

    private NativeAdLoader(Builder builder) {
        this.loadedListener = builder.loadedListener;
        this.adListener = builder.adListener;
    }

    /** Test hook: the ad that loads answer with from now on, as if the server had it; null for none. */
    public static void setLoaded(NativeAdContent ad) {
        loadedAd = ad;
    }

    /** No ad server: the answer comes a second later on the main thread. */
    public void loadAd(AdMobRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (loadedAd != null) {
                if (loadedListener != null) {
                    loadedListener.onLoaded(loadedAd);
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdMobListener.ERROR_CODE_NO_FILL);
            }
        }, 1000);
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAdContent.LoadedListener loadedListener;
        private AdMobListener adListener;
        private NativeAdRequestConfig config;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(NativeAdContent.LoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withNativeAdRequestConfig(NativeAdRequestConfig config) {
            this.config = config;
            return this;
        }

        public Builder withAdListener(AdMobListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
