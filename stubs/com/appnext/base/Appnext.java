// Stand-in for the Appnext SDK: Appnext, the SDK's start.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private Appnext() {
    }

    public static void init(Context context) {
        // Nothing to set up: there is no ad server to register the app with.
    }
}
