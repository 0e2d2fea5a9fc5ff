// Stand-in for the Google Mobile Ads SDK: a native ad's info, with its images.
package unnamed;

public abstract class AdInfoBase {
    public abstract static class Image {
    }
}
