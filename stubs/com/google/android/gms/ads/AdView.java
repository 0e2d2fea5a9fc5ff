// Stand-in for the Google Mobile Ads SDK: the banner AdView. Loads answer "no fill" unless the setLoaded test hook says an ad is there.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AdSizes;

public class AdView extends FrameLayout {
    private static boolean loaded;

    private AdSizes adSize;
    private String adUnitId;
    private AdMobListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** Test hook: whether loads find a banner from now on, as if the server had one. */
    public static void setLoaded(boolean value) {
        loaded = value;
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdMobRequest request) {
        AdMobListener.answerLater(() -> listener, () -> loaded);
    }
}
