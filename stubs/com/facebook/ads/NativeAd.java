// Stand-in for the Facebook Audience Network SDK: NativeAd. Loads answer "no fill" unless the setLoaded test hook says an ad is there; a stand-in ad has no text assets.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private static boolean loaded;

    private final String placementId;
    private NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Test hook: whether loads find an ad from now on, as if the server had one. */
    public static void setLoaded(boolean value) {
        loaded = value;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        Ad.answerLater(this, () -> listener, () -> loaded);
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** A user's click on one of the clickable views reaches the listener as a click on the ad. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickable) {
        unregisterView();
        for (View v : clickable) {
            v.setOnClickListener(clicked -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            clickableViews.add(v);
        }
    }

    public void unregisterView() {
        for (View v : clickableViews) {
            v.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
