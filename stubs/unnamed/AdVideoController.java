// Stand-in for the Google Mobile Ads SDK: VideoController of a native ad; stand-in ads carry no video.
package unnamed;

public class AdVideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Unlike the SDK, never called back.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
