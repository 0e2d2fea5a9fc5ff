// Stand-in for the StartApp SDK: StartAppSDK, the SDK's start.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
        // Nothing to set up: there is no ad server to register the app with.
    }
}
