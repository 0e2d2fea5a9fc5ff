// Stand-in for the Google Mobile Ads SDK: an ad web view's touch handler.
package unnamed;

public interface TouchHandler {
}
