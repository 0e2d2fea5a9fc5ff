// Stand-in for the Google Mobile Ads SDK: the app's rewarded ad listeners, told when an ad opens.
package unnamed;

public interface RewardedListenerWrapper {
    void onAdOpened();
}
