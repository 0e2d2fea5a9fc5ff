// Stand-in for the Google Mobile Ads SDK: a remote listener for ad load failures.
package unnamed;

import android.os.RemoteException;

public interface FailureDelegate {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
