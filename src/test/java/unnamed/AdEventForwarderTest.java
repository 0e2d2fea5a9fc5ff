/*
 * Checks that the forwarder passes each ad event it has a wrapper for to that wrapper, in call
 * order, and drops the rest. One Recorder stands in for all four wrapper types and logs every call
 * it gets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzaqd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdEventForwarderTest {
    /**
     * Records each call in order: a name string for plain events and the data object itself for
     * reward data, so identity can be checked.
     */
    static class Recorder implements AdListenerWrapper, RewardedListenerWrapper, AppEventListenerWrapper, VideoListenerWrapper {
        final List<Object> calls = new ArrayList<>();
        public void onAdImpression() { calls.add("impression"); }
        public void onAdClicked() { calls.add("clicked"); }
        public void onAdOpened() { calls.add("opened"); }
        public void onVideoEnded() { calls.add("videoEnded"); }
        public void onAdLoaded() { calls.add("loaded"); }
        public void onVideoStarted() { calls.add("videoStarted"); }
        public void onRewardData(zzaqd data) { calls.add(data); }
    }

    @Test
    public void eachEventReachesItsWrapperAndTheRestAreDropped() throws Exception {
        Recorder r = new Recorder();
        // The same recorder fills all four wrapper slots, so one list shows the order of calls
        // across wrappers.
        AdEventForwarder forwarder = new AdEventForwarder(null, r, r, r, r);
        zzaqd data = new zzaqd();
        forwarder.onAdImpression(null);
        forwarder.onAdOpened(null);
        forwarder.onAdClicked(null);
        forwarder.onVideoStarted(null);
        forwarder.onAdStarted(null);
        forwarder.onAdSkipped(null);
        forwarder.onVideoEnded(null);
        forwarder.onRewardData(null, data);
        forwarder.onAdPaused(null);
        forwarder.onAdFailed(null, 3);
        forwarder.onAdClosed(null, 0);
        forwarder.onAdLoaded(null);
        // Started, skipped, paused, failed and closed events have no entry here, so the forwarder
        // drops them.
        assertEquals(Arrays.asList("impression", "opened", "clicked", "videoStarted", "videoEnded", data, "loaded"), r.calls);
    }
}
