// Stand-in for the Google Mobile Ads SDK: AdRequest, what an ad load asks for.
package unnamed;

public class AdMobRequest {
    public static class AdRequestBuilder {
        public AdMobRequest build() {
            return new AdMobRequest();
        }
    }
}
