// Stand-in for the Google Mobile Ads SDK: an ad loader's settings.
package unnamed;

public class AdLoaderSettings {
}
