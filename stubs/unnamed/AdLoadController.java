// Stand-in for the Google Mobile Ads SDK: an ad web view's load controller.
package unnamed;

public interface AdLoadController {
}
