package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Every get builds a new BackgroundService, pulling context, executor and scheduler fresh from
 * their providers.
 */
public final class ServiceFactory implements Factory {
    public final ValueProvider<Scheduler> backend;
    public final ValueProvider<Context> context;
    public final ValueProvider<Executor> executor;

    public ServiceFactory(ValueProvider<Context> context, ValueProvider<Executor> executor, ValueProvider<Scheduler> backend) {
        this.context = context;
        this.executor = executor;
        this.backend = backend;
    }

    @Override
    public final Object get() {
        return new BackgroundService(this.context.get(), this.executor.get(), this.backend.get());
    }
}
