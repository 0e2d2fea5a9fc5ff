/*
 * A broadcast receiver that ignores the intent's contents and, on each broadcast, passes its
 * stored ConnectionHandler to the static handleConnectivityChange.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectionChangeReceiver extends BroadcastReceiver {
    public final ConnectionHandler handler;

    public ConnectionChangeReceiver(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectionHandler.handleConnectivityChange(this.handler);
    }
}
