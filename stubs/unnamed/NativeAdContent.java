// Stand-in for the Google Mobile Ads SDK: UnifiedNativeAd, a loaded native ad's assets (null where the ad has none).
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdContent {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Double starRating;
    private final String advertiser;
    /**
     * Never reports video content, unlike the SDK's controller for a video ad.
     */
    private final AdVideoController videoController = new AdVideoController();

    public NativeAdContent(String headline, String body, String callToAction, Image icon,
                           Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public AdVideoController getVideoController() {
        return videoController;
    }

    /** The SDK's NativeAd.Image: an image asset. */
    public static class Image {
        private final Drawable drawable;

        /**
         * Takes only a drawable; the SDK's image also has a URI and scale.
         */
        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface LoadedListener {
        void onLoaded(NativeAdContent nativeAd);
    }
}
