/*
 * Checks that the runnable made by the adapter calls its target once per run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzaya;

import org.junit.Test;

public class RunnableAdapterTest {
    @Test
    public void runCallsDOnTheTarget() {
        int[] runs = {0};
        zzaya target = () -> runs[0]++;
        RunnableAdapter.create(target).run();
        assertEquals(1, runs[0]);
    }
}
