package unnamed;

/**
 * The current logging session: whether it is sampled and when it started.
 */
public class LogSession {
    public final boolean sampled;
    /**
     * Both values are fixed at construction, so a new session needs a new object.
     */
    public final long startTime;

    public LogSession(boolean sampled, long startTime) {
        this.sampled = sampled;
        this.startTime = startTime;
    }

    public boolean isSampled() {
        return sampled;
    }

    public long getStartTime() {
        return startTime;
    }
}
