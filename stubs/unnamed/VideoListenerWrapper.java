// Stand-in for the Google Mobile Ads SDK: the app's video listeners, told when a video starts and of reward data.
package unnamed;

import com.google.android.gms.internal.ads.zzaqd;

public interface VideoListenerWrapper {
    void onVideoStarted();

    void onRewardData(zzaqd data);
}
