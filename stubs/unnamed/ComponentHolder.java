// Stand-in for the Google Mobile Ads SDK: the holder of an ad's components.
package unnamed;

public interface ComponentHolder {
}
