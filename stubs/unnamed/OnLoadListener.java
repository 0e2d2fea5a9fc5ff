// Stand-in for the Google Mobile Ads SDK: a listener for an ad web view's load event.
package unnamed;

public interface OnLoadListener {
}
