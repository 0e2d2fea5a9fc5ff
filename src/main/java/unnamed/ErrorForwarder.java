/*
 * Forwards load-failure codes to a delegate that can be replaced at any time; both methods lock
 * the instance, so a swap never interleaves with a forward.
 */
package unnamed;

import android.os.RemoteException;

public final class ErrorForwarder implements ErrorListener {
    public FailureDelegate delegate;

    public ErrorForwarder() {
    }

    public final synchronized void setDelegate(FailureDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onAdFailedToLoad(int errorCode) {
        // With no delegate set, the error code is dropped; a RemoteException from the delegate is
        // logged, not rethrown.
        if (this.delegate != null) {
            try {
                this.delegate.onAdFailedToLoad(errorCode);
            } catch (RemoteException e) {
                AdLog.logException("Remote Exception at onAdFailedToLoad.", e);
            }

        }
    }
}
