// Stand-in for the Google Mobile Ads SDK: an ad web view's callbacks.
package unnamed;

public interface AdController {
    AdCallbacks getAdCallbacks();
}
