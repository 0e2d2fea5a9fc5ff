/*
 * Tests the connectivity monitor and the raw receiver by sending real connectivity broadcasts
 * through Robolectric's shadow connectivity manager. The monitor must register once, report only
 * changes while started, and go silent after stop. The plain receiver must pass on every
 * broadcast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    void broadcast(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // Makes a Wi-Fi network the active one in the given state, broadcasts the change, and
        // idles the main looper so registered receivers run.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    int registered(Object receiver) {
        // Counts how many times this exact receiver object is registered with the application.
        return (int) shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver == receiver).count();
    }

    @Test
    public void monitorReportsOnlyRealChangesWhileStarted() {
        List<Boolean> heard = new ArrayList<>();
        ConnectivityMonitor monitor = new ConnectivityMonitor(app, heard::add);
        // Sent before start, so the monitor hears nothing.
        broadcast(true);
        monitor.onStart();
        // A second start must not register the receiver again.
        monitor.onStart();
        assertEquals(1, registered(monitor.receiver));
        // A connected broadcast that matches the current state is not reported.
        broadcast(true);
        assertEquals(List.of(), heard);
        broadcast(false);
        // The repeated disconnect is dropped, so only one false is heard.
        broadcast(false);
        assertEquals(List.of(false), heard);
        broadcast(true);
        assertEquals(List.of(false, true), heard);
        monitor.onStop();
        // A second stop is harmless, and the receiver ends up unregistered.
        monitor.onStop();
        assertEquals(0, registered(monitor.receiver));
        broadcast(false);
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void receiverPassesEveryBroadcastToItsHandler() {
        AtomicInteger changes = new AtomicInteger();
        // Registered directly, with no monitor in between, so no changes are filtered out.
        app.registerReceiver(new ConnectionChangeReceiver(changes::incrementAndGet),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        broadcast(true);
        broadcast(true);
        // Both identical broadcasts reach the handler.
        assertEquals(2, changes.get());
    }
}
