// Stand-in for the Google Mobile Ads SDK: an ad web view's drawing.
package unnamed;

public interface AdRenderer {
    void setBackgroundColor(int color);
}
