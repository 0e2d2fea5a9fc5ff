// Stand-in for the Google Mobile Ads SDK: the app's ad listeners, told of impressions and clicks.
package unnamed;

public interface AdListenerWrapper {
    void onAdImpression();

    void onAdClicked();
}
