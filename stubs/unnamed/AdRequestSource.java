// Stand-in for the Google Mobile Ads SDK: the source of an ad load's requests.
package unnamed;

public class AdRequestSource {
}
