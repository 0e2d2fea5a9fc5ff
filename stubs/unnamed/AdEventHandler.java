// Stand-in for the Google Mobile Ads SDK: a handler of an ad web view's event.
package unnamed;

public interface AdEventHandler<T> {
}
