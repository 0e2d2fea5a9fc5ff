/*
 * Drives the ad manager singleton under Robolectric against test versions of the ad SDK classes.
 * Interstitials are marked loaded, shown, and then closed, to check which network is picked and
 * when the dismiss callback fires. Banner and native loads are checked by which views end up in
 * the given containers. Delayed work runs only when idle moves the main looper's clock forward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.videobuddy.video.movie.downloader.R;
import com.weltatec.videobuddy.activities.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    Activity activity;
    AdManager ads;
    int dismissed;
    /**
     * Counts how many times a dismiss callback has fired.
     */
    final AdManager.AdCallback callback = () -> dismissed++;

    @Before
    public void setUp() {
        // The singleton, the show counter, the SDK loaded flags and the network priority are all
        // static, so each test resets them first.
        AdManager.instance = null;
        AdManager.showCounter = -1;
        AdView.setLoaded(false);
        NativeAd.setLoaded(false);
        NativeAdLoader.setLoaded(null);
        SplashActivity.firstAdNetwork = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdManager.getInstance();
    }

    /**
     * Moves the paused main looper clock forward, so that work posted with a delay of up to this
     * many seconds runs.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Loads the given interstitials, shows one, and tells which was shown: A(dMob), F(acebook), N (Appnext), or "". */
    String show(boolean admob, boolean facebook, boolean appnext) {
        ads.admobInterstitial.setLoaded(admob);
        ads.facebookInterstitial.setLoaded(facebook);
        ads.appnextInterstitial.setLoaded(appnext);
        ads.showInterstitial(activity, callback);
        // An ad counts as shown when it was loaded before the call and is no longer loaded after
        // it, because showing consumes the load.
        return (admob && !ads.admobInterstitial.isLoaded() ? "A" : "")
                + (facebook && !ads.facebookInterstitial.isAdLoaded() ? "F" : "")
                + (appnext && !ads.appnextInterstitial.isAdLoaded() ? "N" : "");
    }

    @Test
    public void initAdsLoadsInterstitialsAndWiresTheirListeners() {
        // With no ads set up yet, the callback fires at once.
        ads.showInterstitial(activity, callback);
        assertEquals("before initAds the callback fires at once", 1, dismissed);

        ads.initAds(activity);
        idle(2);
        // The retry after a failed AdMob load is seen as a second log entry under that tag within
        // two seconds.
        assertEquals("a failed AdMob load is asked again", 2, ShadowLog.getLogsForTag("Admobads").size());

        // Showing alone does not fire the callback. It waits for the shown ad to close.
        assertEquals("A", show(true, false, false));
        assertEquals(1, dismissed);
        ads.admobInterstitial.close();
        assertEquals("a close fires the pending callback", 2, dismissed);
        assertEquals("F", show(false, true, false));
        ads.facebookInterstitial.close();
        assertEquals("N", show(false, false, true));
        ads.appnextInterstitial.close();
        assertEquals(4, dismissed);
    }

    @Test
    public void showInterstitialPicksByPriorityAndFallsBackToStartApp() {
        ads.initAds(activity);
        // At priority 0 the order is AdMob, then Facebook, then Appnext.
        assertEquals("A", show(true, true, true));
        assertEquals("F", show(false, true, true));
        assertEquals("N", show(false, false, true));
        assertEquals(0, dismissed);
        // With all three empty, StartApp is tried. It has nothing to show, so the callback fires
        // at once.
        assertEquals("", show(false, false, false));
        assertEquals("StartApp has nothing to show: the callback fires", 1, dismissed);

        // At priority 1, Facebook comes before AdMob and Appnext stays last.
        SplashActivity.firstAdNetwork = 1;
        assertEquals("F", show(true, true, true));
        assertEquals("A", show(true, false, true));
        assertEquals("N", show(false, false, true));

        // At priority 2, AdMob and Facebook take turns based on the show counter. Reset to -1, the
        // counter gives A, then F, then A.
        SplashActivity.firstAdNetwork = 2;
        AdManager.showCounter = -1;
        assertEquals("A", show(true, true, true));
        assertEquals("F", show(true, true, true));
        assertEquals("A", show(true, true, true));
        // Appnext is used only when neither of the alternating networks is loaded. No ad was
        // closed, so the count stays at 1.
        assertEquals("N", show(false, false, true));
        assertEquals(1, dismissed);
    }

    @Test
    public void theCallbackFiresExactlyOnce() {
        ads.initAds(activity);
        show(true, true, true);
        // Closing ads that were not shown must not fire the callback.
        ads.facebookInterstitial.close();
        ads.appnextInterstitial.close();
        assertEquals("an ad that was not shown does not close", 0, dismissed);
        ads.admobInterstitial.close();
        // The second close of the same ad must not fire the callback again.
        ads.admobInterstitial.close();
        show(false, false, false);
        idle(2);
        // One firing comes from the AdMob close and one from the StartApp fallback.
        assertEquals(2, dismissed);
    }

    @Test
    public void loadBannerPutsAdMobOrElseFacebookIntoTheContainer() {
        LinearLayout container = new LinearLayout(activity);
        // The AdMob banner loads, so its view is added.
        AdView.setLoaded(true);
        ads.loadBanner(activity, container);
        idle(1);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        // The AdMob banner fails, so the Facebook banner is added in its place.
        AdView.setLoaded(false);
        container = new LinearLayout(activity);
        ads.loadBanner(activity, container);
        idle(1);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    /** Runs loadNativeAd at the priority; tells which network's ad was bound: A(dMob), F(acebook) or "". */
    String loadNative(int priority, boolean admob, boolean facebook, int seconds) {
        SplashActivity.firstAdNetwork = priority;
        // Non-null content means the AdMob native loader gives this ad. Null means it gives none.
        NativeAdLoader.setLoaded(admob ? new NativeAdContent("Movie", null, "Install", null, null, null) : null);
        NativeAd.setLoaded(facebook);
        FrameLayout container = new FrameLayout(activity);
        NativeAdLayout fbLayout = new NativeAdLayout(activity);
        ads.loadNativeAd(activity, container, fbLayout);
        idle(seconds);
        // An AdMob ad is bound when the container gets a child. Its headline is then checked
        // against the content.
        String bound = container.getChildCount() > 0 ? "A" : "";
        if (bound.equals("A")) {
            UnifiedNativeAdView view = (UnifiedNativeAdView) container.getChildAt(0);
            assertEquals("Movie", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        }
        // A Facebook ad counts as bound only when its layout holds the inflated view with the
        // title.
        return bound + (fbLayout.getChildCount() > 0 && fbLayout.findViewById(R.id.native_ad_title) != null ? "F" : "");
    }

    @Test
    public void loadNativeAdAsksTheNetworksInPriorityOrder() {
        // At priority 0, AdMob is asked first and wins.
        assertEquals("A", loadNative(0, true, true, 3));
        // At priority 2 with only Facebook loaded, nothing is bound after one second. The Facebook
        // ad appears by two seconds.
        assertEquals("", loadNative(2, false, true, 1));
        assertEquals("F", loadNative(2, false, true, 2));
        // At priority 1, Facebook is asked first. With it absent, the AdMob ad appears only after
        // more than one second.
        assertEquals("F", loadNative(1, true, true, 3));
        assertEquals("", loadNative(1, true, false, 1));
        assertEquals("A", loadNative(1, true, false, 2));
    }

    @Test
    public void populateUnifiedAdViewHidesMissingAssets() {
        int[] ids = {R.id.ad_body, R.id.ad_app_icon, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_call_to_action};
        UnifiedNativeAdView view = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.mob_native, null);
        ads.populateUnifiedAdView(new NativeAdContent("Movie", null, null, null, null, null), view);
        // Each missing asset is hidden: the app icon is removed from layout (GONE), and the others
        // keep their space (INVISIBLE).
        int[] hidden = {View.INVISIBLE, View.GONE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(hidden[i], view.findViewById(ids[i]).getVisibility());
        }
        // Full content on the same view turns every asset visible again, so populating resets
        // visibility on a reused view.
        ads.populateUnifiedAdView(new NativeAdContent("Movie", "Body", "Install",
                new NativeAdContent.Image(new ColorDrawable()), 4.5, "Studio"), view);
        for (int id : ids) {
            assertEquals(View.VISIBLE, view.findViewById(id).getVisibility());
        }
    }
}
