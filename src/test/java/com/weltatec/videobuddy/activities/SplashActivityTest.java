/*
 * Robolectric tests for the splash screen. It is pointed at the stub server's config URL, and each
 * test picks an app id that leads the stub to a full config, a failed request or a config missing
 * a key. The tests check that no network or a bad answer shows the no-internet dialog, and that OK
 * finishes the screen. A good config fills the static ad ids and opens the main screen after two
 * seconds.
 */
package com.weltatec.videobuddy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StubServerTestBase {
    /**
     * Both fields are set before setup, so onCreate already uses the stub URL and the chosen app
     * id.
     */
    static SplashActivity start(String appId) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        controller.get().adUrl = server.baseUrl() + "/AppAPImyapp/MoreApp/get_ads_n_app.php?key=" + SplashActivity.apiKey;
        controller.get().appId = appId;
        return controller.setup().get();
    }

    /**
     * Pressing OK and idling the looper runs the click handler; afterwards the dialog must be gone
     * and the screen finishing.
     */
    static void assertNoInternetDialogClosesSplash(SplashActivity activity) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheDialogShowsAndOkClosesTheScreen() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device appear offline, so the dialog shows without any
        // request.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNoInternetDialogClosesSplash(start("YOUR_APP_ID"));
    }

    @Test
    public void aFullConfigFillsTheIdsAndOpensTheMainScreenTwoSecondsLater() throws Exception {
        // accountName is static, so it is cleared first; otherwise waitFor could pass on a value
        // left by an earlier test.
        SplashActivity.accountName = "";
        SplashActivity activity = start("YOUR_APP_ID");
        waitFor(() -> !SplashActivity.accountName.isEmpty());
        assertEquals("ca-app-pub-0000000000000000/1000000002", SplashActivity.googleBanner);
        assertEquals("200000000", SplashActivity.startappId);

        // Advancing 1900 ms and then 100 ms brackets the two-second delay: nothing starts before
        // it, and the main screen starts at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CODELAB_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRequestShowsTheDialog() throws Exception {
        SplashActivity activity = start("UNKNOWN_APP");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNoInternetDialogClosesSplash(activity);
    }

    @Test
    public void aConfigWithAMissingKeyShowsTheDialog() throws Exception {
        SplashActivity activity = start("MISSING_KEY_APP");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Idling three more seconds covers the normal two-second delay, so a wrongly scheduled
        // start would be seen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNoInternetDialogClosesSplash(activity);
    }
}
