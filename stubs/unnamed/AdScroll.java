// Stand-in for the Google Mobile Ads SDK: an ad web view's touch handling.
package unnamed;

public interface AdScroll {
    TouchHandler getTouchHandler();
}
