package unnamed;

import android.util.Log;

/**
 * The app's logger: notices go to the platform log, and warnings and errors are also kept in the
 * persisted log of the app's components.
 */
public class AppLogger {
    public final AppComponents appComponents;
    public final LogSession session;
    // 0 until the first persisted entry chooses it.
    public char logType;
    // Negative while unset.
    public long logStart = -1L;
    /**
     * Set by startLogging and never cleared in this class.
     */
    public boolean started;

    public AppLogger(AppComponents appComponents, LogSession session) {
        this.appComponents = appComponents;
        this.session = session;
    }

    public LogSession getSession() {
        return session;
    }

    /** Marks that this logger has begun writing persisted entries. */
    public void startLogging() {
        started = true;
    }

    /**
     * Always tagged "AppLogger". The priority is one of Log's levels, such as Log.WARN.
     */
    public void log(int priority, String message) {
        Log.println(priority, "AppLogger", message);
    }

    public static char getLogType(AppLogger logger) {
        return logger.logType;
    }

    public static void setLogType(AppLogger logger, char logType) {
        logger.logType = logType;
    }

    public static long getLogStart(AppLogger logger) {
        return logger.logStart;
    }

    public static void setLogStart(AppLogger logger, long logStart) {
        logger.logStart = logStart;
    }

    /**
     * The format, then with includeArgs the arguments that are not null, as in
     * "format: arg1, arg2, arg3".
     */
    public static String formatMessage(boolean includeArgs, String format, Object arg1, Object arg2, Object arg3) {
        // A null format counts as empty, so the result is never null.
        StringBuilder builder = new StringBuilder(format == null ? "" : format);
        if (includeArgs) {
            // ": " goes only before the first non-null argument. Example: (true, "x", 1, null, 3)
            // gives "x: 1, 3", all null gives "x", and includeArgs false ignores the arguments.
            String separator = ": ";
            for (Object arg : new Object[]{arg1, arg2, arg3}) {
                if (arg != null) {
                    builder.append(separator).append(arg);
                    separator = ", ";
                }
            }
        }
        return builder.toString();
    }
}
