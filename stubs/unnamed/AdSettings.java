// Stand-in for the Google Mobile Ads SDK: an ad web view's settings.
package unnamed;

public interface AdSettings {
}
