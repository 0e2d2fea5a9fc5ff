// Stand-in for the Google Mobile Ads SDK: one ad load, made of its seven parts.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class AdLoadOperation<AdT> {
    final AdLoaderConfig config;
    final AdRequestSource source;
    final AdEventMonitor monitor;
    final AdLoaderSettings settings;
    final AdResultAdapter<AdT> adapter;
    final Executor executor;
    final ScheduledExecutorService scheduledExecutorService;

    public AdLoadOperation(AdLoaderConfig config, AdRequestSource source, AdEventMonitor monitor, AdLoaderSettings settings, AdResultAdapter<AdT> adapter, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        this.config = config;
        this.source = source;
        this.monitor = monitor;
        this.settings = settings;
        this.adapter = adapter;
        this.executor = executor;
        this.scheduledExecutorService = scheduledExecutorService;
    }
}
