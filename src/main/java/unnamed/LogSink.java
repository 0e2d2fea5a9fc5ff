package unnamed;

/**
 * Where persisted log entries are written, each with a count.
 */
public interface LogSink {
    void write(String entry, long count);
}
