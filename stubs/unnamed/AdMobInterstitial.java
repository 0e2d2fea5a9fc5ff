// Stand-in for the Google Mobile Ads SDK: InterstitialAd. Loads answer "no fill"; setLoaded and close are test hooks.
package unnamed;

import android.content.Context;

public class AdMobInterstitial {
    private String adUnitId;
    private AdMobListener listener;
    private boolean loaded;
    private boolean showing;

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdMobRequest request) {
        // Unlike the SDK, the request and ad unit id go nowhere; setLoaded decides the answer.
        AdMobListener.answerLater(() -> listener, () -> loaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Test hook: an ad is (or is no longer) loaded, as if the server had sent one. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Shows the loaded ad once; without one it does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    /** Test hook: the user closes the shown ad. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
