/*
 * Tracks network connectivity for Glide's monitor lifecycle: onStart registers a
 * CONNECTIVITY_ACTION receiver, and onStop unregisters it. The receiver notifies the listener only
 * when the connected state flips. The registered flag makes register and unregister idempotent, so
 * repeated lifecycle calls neither register the receiver twice nor unregister one that isn't
 * registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A simple {@link com.bumptech.glide.manager.ConnectivityMonitor} that monitors and keeps track of
 * network connectivity changes through {@link BroadcastReceiver}.
 */
public class ConnectivityMonitor implements com.bumptech.glide.manager.ConnectivityMonitor {

    public final Context context;
    public final com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener;
    /**
     * Holds the last known state. register seeds it, so the first broadcast after registering
     * notifies only on a real change.
     */
    public boolean connected;
    public boolean registered;

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {
        // Nothing to do.
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            // For example, if connected was true and the broadcast finds no active network, the
            // listener gets false once; a second identical broadcast sends nothing.
            final boolean wasConnected = connected;
            connected = isNetworkConnected(context);
            if (wasConnected != connected) {
                listener.onConnectivityChanged(connected);
            }
        }
    };

    public ConnectivityMonitor(Context context, com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener) {
        // Keeping the application context means the monitor doesn't hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public final void register() {
        if (registered)
            return;

        connected = isNetworkConnected(context);

        context.registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        registered = true;
    }

    public final void unregister() {
        if (!registered)
            return;

        context.unregisterReceiver(receiver);
        registered = false;
    }

    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();

        // A null active network counts as disconnected.
        return active != null && active.isConnected();
    }
}
