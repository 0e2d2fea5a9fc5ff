/*
 * Starts the stub server and points RetrofitClient at it before anything runs. It then builds the
 * splash screen with its config URL set, and repeats one step per screen: it lets the app run for
 * one second, saves the screen, and polls for the next activity the app starts. The loop ends when
 * no activity starts within about ten seconds, and the server is stopped even if a step throws.
 */
package com.weltatec.videobuddy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.weltatec.videobuddy.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;
import unnamed.RetrofitClient;

/**
 * The start: runs the app in Robolectric, its host here, against the stand-in server of stubs/.
 * It starts SplashActivity, then each activity that the app itself starts, and for each screen
 * prints its class and title and saves a PNG of it under target/. Run by the README's start
 * command; it taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // This must come before the app's first RetrofitClient.getInstance, because the Retrofit
        // instance is built once with the base URL it reads at that moment.
        RetrofitClient.baseUrl = server.baseUrl() + "/3/";
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
            // adUrl is set on the activity before setup runs onCreate, so the splash screen
            // fetches its config from the stub server.
            splash.get().adUrl = server.baseUrl() + "/AppAPImyapp/MoreApp/get_ads_n_app.php?key=" + SplashActivity.apiKey;
            Activity activity = splash.setup().get();
            for (int screen = 1; activity != null; screen++) {
                run(Duration.ofSeconds(1));
                save(activity, screen);
                Intent next = null;
                // Polls up to 100 times at 100 ms, about 10 s in all. getNextStartedActivity
                // removes the intent it returns, so each started screen is seen only once.
                for (int step = 0; step < 100 && next == null; step++) {
                    run(Duration.ofMillis(100));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // The next screen is built from the intent's component class name and gets the
                // intent itself, so its extras arrive. asSubclass throws ClassCastException if the
                // named class is not an Activity.
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app's main looper and its network threads run for about that long. */
    static void run(Duration duration) throws InterruptedException {
        // Steps in 50 ms slices: the real sleep lets background threads answer, and idleFor
        // advances the paused main looper's clock by the same amount. Example: 1 s gives 20
        // slices, and 120 ms gives 3 slices (0, 50, 100), so about 150 ms.
        for (long ms = 0; ms < duration.toMillis(); ms += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // An exact measure and layout give the view tree a size before it is drawn. The
        // w360dp-h640dp-xhdpi config makes this 720 by 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist. A name looks like screen-1-SplashActivity.png.
        File file = new File("target", "screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screen + ": " + activity.getClass().getName() + " \"" + activity.getTitle() + "\" -> " + file);
    }
}
