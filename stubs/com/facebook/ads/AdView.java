// Stand-in for the Facebook Audience Network SDK: the banner AdView. No ad server: a load finds nothing, and with no listener there is no one to tell.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public void loadAd() {
    }
}
