package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new AdLoadOperation per call; nothing is cached, so each call gets its own operation.
 */
public final class AdLoaderFactory<AdT> implements Factory<AdLoadOperation<AdT>> {
    public static <AdT> AdLoadOperation<AdT> create(AdLoaderConfig config, AdRequestSource source, AdEventMonitor monitor, AdLoaderSettings settings, AdResultAdapter<AdT> adapter, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        return new AdLoadOperation<>(config, source, monitor, settings, adapter, executor, scheduledExecutorService);
    }
}
