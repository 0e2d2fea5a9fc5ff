package unnamed;

/** Work that the task registry runs off the main thread. */
public abstract class BackgroundTask {
    /**
     * Runs off the main thread, so it must not touch views directly.
     */
    public abstract void doWork();
}
