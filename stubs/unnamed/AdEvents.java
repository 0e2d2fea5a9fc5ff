// Stand-in for the Google Mobile Ads SDK: an ad web view's per-event load listeners.
package unnamed;

public interface AdEvents {
    void setAdListener(String event, OnLoadListener listener);
}
