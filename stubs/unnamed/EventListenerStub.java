// Stand-in for the Google Mobile Ads SDK: the receiving side of remote ad events, one method per event.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaqd;

public abstract class EventListenerStub {
    public abstract void onAdImpression(WrappedObject wrapper);

    public abstract void onAdOpened(WrappedObject wrapper);

    public abstract void onAdClicked(WrappedObject wrapper);

    public abstract void onVideoStarted(WrappedObject wrapper);

    public abstract void onAdStarted(Bundle bundle);

    public abstract void onAdSkipped(WrappedObject wrapper);

    public abstract void onVideoEnded(WrappedObject wrapper) throws RemoteException;

    public abstract void onRewardData(WrappedObject wrapper, zzaqd data);

    public abstract void onAdPaused(WrappedObject wrapper);

    public abstract void onAdFailed(WrappedObject wrapper, int code);

    public abstract void onAdClosed(WrappedObject wrapper, int code);

    public abstract void onAdLoaded(WrappedObject wrapper);
}
