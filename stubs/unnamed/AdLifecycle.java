// Stand-in for the Google Mobile Ads SDK: an ad web view's lifecycle host.
package unnamed;

public interface AdLifecycle {
    AdLifecycleHost getAdLifecycle();

    void setAdLifecycle(AdLifecycleHost lifecycle);
}
