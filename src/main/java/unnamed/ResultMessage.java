package unnamed;

/**
 * A task's reported outcome.
 */
public final class ResultMessage {
    /** Receives the outcome; the last one set stands. */
    public static class Callback {
        public ResultCode result;

        /**
         * Synchronized on the callback: with several writers, whichever takes the lock last wins.
         */
        public synchronized void setResult(ResultCode result) {
            this.result = result;
        }
    }
}
