// Stand-in for the Facebook Audience Network SDK: AudienceNetworkAds, the SDK's start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        // Nothing to set up: there is no ad server to register the app with.
    }
}
