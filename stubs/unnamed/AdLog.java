// Stand-in for the Google Mobile Ads SDK: the SDK's log, under the tag "Ads".
package unnamed;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logException(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
