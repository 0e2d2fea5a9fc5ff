/*
 * Formats one entry from a level, a format string and up to three arguments, then writes it to the
 * persisted log sink. When the logger has no type letter yet, it first starts logging and chooses
 * that letter. When the stored start time is negative, it takes the start time from the session.
 * Without a ready config, the entry is dropped and an error is logged instead.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogTask implements Runnable {
    public final AppLogger logger;
    public final int level;
    public final String format;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ErrorLogTask(AppLogger logger, int level, String format, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.level = level;
        this.format = format;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        PersistedConfig config = this.logger.appComponents.getLogConfig();
        if (config.isReady()) {
            // A type of 0 means not chosen yet: startLogging runs in both branches, and the type
            // becomes 'C' for a sampled session and 'c' otherwise.
            if (AppLogger.getLogType(this.logger) == 0) {
                if (this.logger.getSession().isSampled()) {
                    this.logger.startLogging();
                    AppLogger.setLogType(this.logger, 'C');
                } else {
                    this.logger.startLogging();
                    AppLogger.setLogType(this.logger, 'c');
                }
            }

            if (AppLogger.getLogStart(this.logger) < 0L) {
                AppLogger.setLogStart(this.logger, this.logger.getSession().getStartTime());
            }

            // The level indexes this table, so 6 gives 'E'; a level below 0 or above 8 throws
            // StringIndexOutOfBoundsException.
            char levelChar = "01VDIWEA?".charAt(this.level);
            char logType = AppLogger.getLogType(this.logger);
            long logStart = AppLogger.getLogStart(this.logger);
            String message = AppLogger.formatMessage(true, this.format, this.arg1, this.arg2, this.arg3);
            // Example: level 6, type 'C', start 1000 and message "x" give "2EC1000:x"; entries
            // over 1024 characters are cut to that length.
            String entry = new StringBuilder(String.valueOf(message).length() + 24).append("2").append(levelChar).append(logType).append(logStart).append(":").append(message).toString();
            if (entry.length() > 1024) {
                entry = entry.substring(0, 1024);
            }

            config.sink.write(entry, 1L);
        } else {
            this.logger.log(Log.ERROR, "Persisted config not initialized. Not logging error/warn");
        }
    }
}
