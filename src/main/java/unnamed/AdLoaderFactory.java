/*
 * Dagger factory that builds an AdLoadOperation from seven injected providers. Each get call asks
 * every provider for a value and passes them to the static create method, so every call yields a
 * new operation; whether the inputs are shared depends on how each provider was bound. The static
 * create lets callers build the operation directly from ready-made values without going through
 * providers.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdLoaderFactory<AdT> implements Factory<AdLoadOperation<AdT>> {
    public final Provider<AdLoaderConfig> config;
    public final Provider<AdRequestSource> source;
    public final Provider<AdEventMonitor> monitor;
    public final Provider<AdLoaderSettings> settings;
    public final Provider<AdResultAdapter<AdT>> adapter;
    public final Provider<Executor> executor;
    public final Provider<ScheduledExecutorService> scheduledExecutorService;

    public AdLoaderFactory(Provider<AdLoaderConfig> config, Provider<AdRequestSource> source, Provider<AdEventMonitor> monitor, Provider<AdLoaderSettings> settings, Provider<AdResultAdapter<AdT>> adapter, Provider<Executor> executor, Provider<ScheduledExecutorService> scheduledExecutorService) {
        this.config = config;
        this.source = source;
        this.monitor = monitor;
        this.settings = settings;
        this.adapter = adapter;
        this.executor = executor;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    @Override
    public final AdLoadOperation<AdT> get() {
        // Providers are resolved in constructor-argument order on every call, so any work done
        // while resolving them repeats for each new operation.
        return create(this.config.get(), this.source.get(), this.monitor.get(), this.settings.get(), this.adapter.get(), this.executor.get(), this.scheduledExecutorService.get());
    }

    /**
     * Arguments go straight to the constructor in the same order, and AdT is inferred from the
     * adapter's type.
     */
    public static <AdT> AdLoadOperation<AdT> create(AdLoaderConfig config, AdRequestSource source, AdEventMonitor monitor, AdLoaderSettings settings, AdResultAdapter<AdT> adapter, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        return new AdLoadOperation<>(config, source, monitor, settings, adapter, executor, scheduledExecutorService);
    }
}
