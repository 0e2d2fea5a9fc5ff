// Stand-in for the Facebook Audience Network SDK: InterstitialAd. Loads answer "no fill"; setLoaded and close are test hooks.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        Ad.answerLater(this, () -> listener, () -> loaded);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Test hook: an ad is (or is no longer) loaded, as if the server had sent one. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Shows the loaded ad once; false when there is none. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        showing = true;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    /** Test hook: the user closes the shown ad. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener != null) {
            listener.onInterstitialDismissed(this);
        }
    }
}
