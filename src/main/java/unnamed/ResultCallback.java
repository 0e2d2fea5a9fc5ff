/*
 * Reports a count, progress steps, errors and a final success flag with a total time.
 */
package unnamed;

public interface ResultCallback {
    void onCount(int count);
    void onProgress(int current, int total);
    void onError(String message, Exception exception);
    void onResult(boolean success, long totalTime);
}
