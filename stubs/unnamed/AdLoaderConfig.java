// Stand-in for the Google Mobile Ads SDK: an ad loader's configuration.
package unnamed;

public class AdLoaderConfig {
}
