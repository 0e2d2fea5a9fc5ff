// Stand-in for the Google Mobile Ads SDK: the app event listeners, told when a video ends and an ad loads.
package unnamed;

import android.os.RemoteException;

public interface AppEventListenerWrapper {
    void onVideoEnded() throws RemoteException;

    void onAdLoaded();
}
