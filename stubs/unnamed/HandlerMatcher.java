// Stand-in for the Google Mobile Ads SDK: a matcher of handlers for an ad web view's event.
package unnamed;

public interface HandlerMatcher<T> {
}
