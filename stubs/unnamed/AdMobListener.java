// Stand-in for the Google Mobile Ads SDK: AdListener, an ad's events (each does nothing unless overridden).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public abstract class AdMobListener {
    /** The SDK's ERROR_CODE_NO_FILL: the server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * How the stand-in ads answer a load, having no ad server: a second later on the main thread,
     * to the listener set by then, loaded or "no fill".
     */
    public static void answerLater(Supplier<AdMobListener> listener, BooleanSupplier loaded) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdMobListener l = listener.get();
            if (l == null) {
                return;
            }
            if (loaded.getAsBoolean()) {
                l.onAdLoaded();
            } else {
                l.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        }, 1000);
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
