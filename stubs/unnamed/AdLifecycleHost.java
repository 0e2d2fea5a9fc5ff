// Stand-in for the Google Mobile Ads SDK: the host of an ad web view's lifecycle.
package unnamed;

public interface AdLifecycleHost {
}
