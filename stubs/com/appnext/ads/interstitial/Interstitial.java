// Stand-in for the Appnext SDK: Interstitial. Loads answer "No Ads"; setLoaded and close are test hooks.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private final String placementId;
    private final InterstitialConfig config;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean loaded;
    private boolean showing;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
        this.placementId = placementId;
        this.config = config;
    }

    /** No ad server: unless an ad is loaded, "No Ads" comes a second later on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!loaded && onAdError != null) {
                onAdError.adError("No Ads");
            }
        }, 1000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Test hook: an ad is (or is no longer) loaded, as if the server had sent one. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Shows the loaded ad once; without one it does nothing. */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
    }

    /** Test hook: the user closes the shown ad. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }
}
