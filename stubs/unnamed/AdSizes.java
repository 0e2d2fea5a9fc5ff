// Stand-in for the Google Mobile Ads SDK: AdSize, a banner's size in dp.
package unnamed;

public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50);

    public final int width;
    public final int height;

    private AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
