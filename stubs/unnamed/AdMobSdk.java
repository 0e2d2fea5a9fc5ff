// Stand-in for the Google Mobile Ads SDK: MobileAds, the SDK's start.
package unnamed;

import android.content.Context;

public final class AdMobSdk {
    private AdMobSdk() {
    }

    public static void initialize(Context context, String appId) {
        // Nothing to set up: there is no ad server to register the app with.
    }
}
