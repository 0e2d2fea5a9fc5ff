/*
 * Checks that the error forwarder passes load failure codes to whichever delegate is current, and
 * that a RemoteException thrown by the delegate is logged rather than thrown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorForwarderTest {
    @Test
    public void reachesTheCurrentDelegateAndLogsItsRemoteException() {
        ErrorForwarder forwarder = new ErrorForwarder();
        // With no delegate set, the call is dropped without throwing.
        forwarder.onAdFailedToLoad(1);
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        forwarder.setDelegate(first::add);
        forwarder.onAdFailedToLoad(2);
        // Replacing the delegate sends later codes only to the new one.
        forwarder.setDelegate(second::add);
        forwarder.onAdFailedToLoad(3);
        assertEquals(List.of(2), first);
        assertEquals(List.of(3), second);
        RemoteException failure = new RemoteException("gone");
        // The delegate throws a checked RemoteException. The forwarder must catch it.
        forwarder.setDelegate(code -> { throw failure; });
        forwarder.onAdFailedToLoad(4);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("Remote Exception at onAdFailedToLoad.", item.msg);
        // The log entry keeps the very exception object.
        assertSame(failure, item.throwable);
    }
}
