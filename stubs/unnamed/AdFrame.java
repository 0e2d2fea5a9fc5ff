// Stand-in for the Google Mobile Ads SDK: the frame an ad web view's content is laid out in.
package unnamed;

public class AdFrame {
}
