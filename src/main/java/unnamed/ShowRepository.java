package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Holds the context, executor and scheduler it works with.
 */
public final class ShowRepository {
    public final Context context;
    public final Executor executor;
    public final Scheduler scheduler;

    /**
     * Stores all three as given; none is checked for null or started here.
     */
    public ShowRepository(Context context, Executor executor, Scheduler scheduler) {
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
