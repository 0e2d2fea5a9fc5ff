/*
 * A Dagger factory that builds a ShowRepository from three providers: context, executor and
 * scheduler.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

public final class ShowServiceFactory implements ProviderFactory<ShowRepository> {

    public final Factory<Context> contextProvider;

    public final Factory<Executor> executorProvider;

    public final Factory<Scheduler> schedulerProvider;

    public ShowServiceFactory(Factory<Context> contextProvider, Factory<Executor> executorProvider,
                              Factory<Scheduler> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final ShowRepository get() {
        // Each get pulls values from all three providers and constructs a new ShowRepository. No
        // repository is shared between calls, although the providers themselves may return shared
        // objects.
        return new ShowRepository(this.contextProvider.get(), this.executorProvider.get(),
                this.schedulerProvider.get());
    }
}
