/*
 * Checks that the factory builds each load operation from the current values of its seven
 * providers, and builds a new operation on each get.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class AdLoaderFactoryTest {
    @Test
    public void buildsANewOperationFromItsPartsOnEachGet() {
        AdLoaderConfig config = new AdLoaderConfig();
        AdRequestSource source = new AdRequestSource();
        AdEventMonitor monitor = new AdEventMonitor();
        AdLoaderSettings settings = new AdLoaderSettings();
        AdResultAdapter<String> adapter = new AdResultAdapter<String>() { };
        // Runs tasks inline on the calling thread.
        Executor executor = Runnable::run;
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        AdLoaderFactory<String> factory = new AdLoaderFactory<>(() -> config, () -> source, () -> monitor,
                () -> settings, () -> adapter, () -> executor, () -> scheduler);
        AdLoadOperation<String> op = factory.get();
        assertSame(config, op.config);
        assertSame(source, op.source);
        assertSame(monitor, op.monitor);
        assertSame(settings, op.settings);
        assertSame(adapter, op.adapter);
        assertSame(executor, op.executor);
        assertSame(scheduler, op.scheduledExecutorService);
        // A second get must give a new operation, not a cached one.
        assertNotSame(op, factory.get());
        // Stops the scheduler's thread so it does not outlive the test.
        scheduler.shutdown();
    }
}
