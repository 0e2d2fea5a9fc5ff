// Stand-in for the Google Mobile Ads SDK: an ad web view's policy.
package unnamed;

public interface AdNavigation {
    AdPolicy getAdPolicy();
}
