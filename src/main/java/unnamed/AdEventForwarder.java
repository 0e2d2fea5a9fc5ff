/*
 * Receives ad event callbacks and relays each one to one of four listener wrappers given at
 * construction, without passing the wrapper argument on. Impressions and clicks go to adListener,
 * opens go to rewardListener, video start and reward data go to videoListener, and loads and video
 * end go to appEventListener. The started, skipped, paused, failed and closed callbacks have empty
 * bodies, so those events go no further.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaqd;

public final class AdEventForwarder extends EventListenerStub {
    public final AdListenerWrapper adListener;
    public final RewardedListenerWrapper rewardListener;
    public final AppEventListenerWrapper appEventListener;
    public final VideoListenerWrapper videoListener;

    /**
     * The listeners are stored as given, with no null checks, so a null listener throws
     * NullPointerException only when one of its events arrives.
     */
    public AdEventForwarder(ComponentHolder holder, AdListenerWrapper adListener, RewardedListenerWrapper rewardListener, AppEventListenerWrapper appEventListener, VideoListenerWrapper videoListener) {
        super();
        this.adListener = adListener;
        this.rewardListener = rewardListener;
        this.appEventListener = appEventListener;
        this.videoListener = videoListener;
    }

    @Override
    public final void onAdImpression(WrappedObject wrapper) {
        this.adListener.onAdImpression();
    }

    @Override
    public final void onAdOpened(WrappedObject wrapper) {
        this.rewardListener.onAdOpened();
    }

    @Override
    public final void onAdClicked(WrappedObject wrapper) {
        this.adListener.onAdClicked();
    }

    @Override
    public final void onVideoStarted(WrappedObject wrapper) {
        this.videoListener.onVideoStarted();
    }

    @Override
    public final void onAdStarted(Bundle bundle) {
    }

    @Override
    public final void onAdSkipped(WrappedObject wrapper) {
    }

    @Override
    public final void onVideoEnded(WrappedObject wrapper) throws RemoteException {
        this.appEventListener.onVideoEnded();
    }

    @Override
    public final void onRewardData(WrappedObject wrapper, zzaqd data) {
        // The reward data object is handed on unchanged.
        this.videoListener.onRewardData(data);
    }

    @Override
    public final void onAdPaused(WrappedObject wrapper) {
    }

    @Override
    public final void onAdFailed(WrappedObject wrapper, int code) {
    }

    @Override
    public final void onAdClosed(WrappedObject wrapper, int code) {
    }

    @Override
    public final void onAdLoaded(WrappedObject wrapper) {
        this.appEventListener.onAdLoaded();
    }
}
