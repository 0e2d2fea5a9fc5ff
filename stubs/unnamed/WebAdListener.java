// Stand-in for the Google Mobile Ads SDK: a listener for an ad web view.
package unnamed;

public interface WebAdListener {
}
