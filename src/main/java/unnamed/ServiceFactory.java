package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Every get builds a new ShowRepository, pulling context, executor and scheduler fresh from
 * their providers.
 */
public final class ServiceFactory implements Factory {
    public final Factory<Scheduler> backend;
    public final Factory<Context> context;
    public final Factory<Executor> executor;

    public ServiceFactory(Factory<Context> context, Factory<Executor> executor, Factory<Scheduler> backend) {
        this.context = context;
        this.executor = executor;
        this.backend = backend;
    }

    @Override
    public final Object get() {
        return new ShowRepository(this.context.get(), this.executor.get(), this.backend.get());
    }
}
