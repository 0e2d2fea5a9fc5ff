// Stand-in for the Google Mobile Ads SDK: an ad web view's JavaScript handler.
package unnamed;

public interface JsHandler {
}
