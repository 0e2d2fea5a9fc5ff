// Stand-in for the Google Mobile Ads SDK: an ad web view's status.
package unnamed;

public interface AdStatus {
}
