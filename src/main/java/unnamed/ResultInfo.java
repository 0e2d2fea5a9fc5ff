/*
 * Holds a result value together with an int code and a timestamp in milliseconds, all fixed at
 * construction.
 */
package unnamed;

public final class ResultInfo {
    public final ResultValue value;
    public final int code;
    public final long timestampMillis;

    public ResultInfo(ResultValue value, int code, long timestampMillis) {
        this.value = value;
        this.code = code;
        this.timestampMillis = timestampMillis;
    }
}
