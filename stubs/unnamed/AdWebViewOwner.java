// Stand-in for the Google Mobile Ads SDK: the owner of an ad web view, its URL and the frame it waits for.
package unnamed;

import android.webkit.WebView;

import java.util.concurrent.Future;

public class AdWebViewOwner {
    final WebView webView;
    final Future<AdFrame> pendingFuture;
    final String url;
    AdFrame adFrame;

    public AdWebViewOwner(WebView webView, Future<AdFrame> pendingFuture, String url) {
        this.webView = webView;
        this.pendingFuture = pendingFuture;
        this.url = url;
    }

    public static Future<AdFrame> getPendingFuture(AdWebViewOwner owner) {
        return owner.pendingFuture;
    }

    public static void setAdFrame(AdWebViewOwner owner, AdFrame frame) {
        owner.adFrame = frame;
    }

    public static WebView getWebView(AdWebViewOwner owner) {
        return owner.webView;
    }

    public String getUrl() {
        return this.url;
    }
}
