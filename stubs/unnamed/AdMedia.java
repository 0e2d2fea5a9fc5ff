// Stand-in for the Google Mobile Ads SDK: a native ad's media.
package unnamed;

public interface AdMedia {
}
