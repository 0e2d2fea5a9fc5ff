// Stand-in for the Google Mobile Ads SDK: an ad web view's display.
package unnamed;

public interface AdDisplay {
}
