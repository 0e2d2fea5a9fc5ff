// Stand-in for the Google Mobile Ads SDK: the adapter that turns an ad load's result into an ad.
package unnamed;

public interface AdResultAdapter<AdT> {
}
