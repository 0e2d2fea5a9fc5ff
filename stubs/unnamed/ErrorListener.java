// Stand-in for the Google Mobile Ads SDK: a listener for ad load failures.
package unnamed;

public interface ErrorListener {
    void onAdFailedToLoad(int errorCode);
}
