// Stand-in for the Google Mobile Ads SDK: an ad web view's container.
package unnamed;

public interface AdOverlay {
    AdFrame getAdContainer();
}
