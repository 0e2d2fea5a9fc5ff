// Stand-in for the Facebook Audience Network SDK: Ad, what every ad of the network is.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public interface Ad {
    void loadAd();

    /**
     * How the stand-in ads answer a load, having no ad server: a second later on the main thread,
     * to the listener set by then, loaded or "no fill".
     */
    static void answerLater(Ad ad, Supplier<? extends AdListener> listener, BooleanSupplier loaded) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdListener l = listener.get();
            if (l == null) {
                return;
            }
            if (loaded.getAsBoolean()) {
                l.onAdLoaded(ad);
            } else {
                l.onError(ad, AdError.NO_FILL);
            }
        }, 1000);
    }
}
