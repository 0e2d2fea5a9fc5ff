/*
 * Declares one contract for an ad-showing web view. It joins eleven interfaces and adds getters
 * and setters for the ad's collaborators: overlay, loader, policy, lifecycle host, status, display
 * and settings. Many of its methods have the same names and parameter types as methods of
 * android.webkit.WebView and android.view.View. A class that extends WebView and implements this
 * interface therefore gets those methods by inheritance. Callers can then reach view, loading,
 * lifecycle and ad calls through a single reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.zzawv;

public interface AdWebView extends AdViewBase, AdLifecycle, AdController, AdNavigation, Flaggable, AdOverlay, AdTransport, AdScroll, AdEvents, AdRenderer, AdCore {
    @Override
    Activity getActivity();

    Context getApplicationContext();

    WebViewClient getWebViewClient();

    WrappedObject getAdOverlay();

    @Override
    zzawv getAdMetadata();

    AdLoadController getAdLoader();

    @Override
    TouchHandler getTouchHandler();

    @Override
    AdFrame getAdContainer();

    String getAdUnitId();

    JsHandler getJsHandler();

    AdSettings getAdSettings();

    @Override
    AdCallbacks getAdCallbacks();

    @Override
    AdPolicy getAdPolicy();

    @Override
    AdLifecycleHost getAdLifecycle();

    AdStatus getAdStatus();

    AdDisplay getAdDisplay();

    void updateContext(Context context);

    void setAdRequest(ViewGroup container, Activity activity, String first, String second);

    void setAdOverlay(WrappedObject object);

    void setAdLoader(AdLoadController loader);

    /**
     * This overload keys an OnLoadListener by an event string; the other setAdListener takes a
     * single WebAdListener with no event key.
     */
    @Override
    void setAdListener(String event, OnLoadListener listener);

    /**
     * The matcher is typed over handlers for AdWebView or any supertype, so a handler written
     * against a broader type fits here too; setAdHandler and addAdHandler key single handlers by
     * the same kind of event string.
     */
    void setAdListenerSupplier(String event, HandlerMatcher<AdEventHandler<? super AdWebView>> matcher);

    void setAdHandler(String event, AdEventHandler<? super AdWebView> handler);

    void setAdData(String first, String second, String third);

    void setAdPolicy(AdPolicy policy);

    @Override
    void setAdLifecycle(AdLifecycleHost lifecycle);

    void setAdStatus(AdStatus status);

    void setAdListener(WebAdListener listener);

    void setAdDisplay(AdDisplay display);

    void setAdFlag(boolean enabled);

    boolean isAdLoaded();

    boolean checkAdFlag(boolean flag, int value);

    AdStatus getStatus();

    void stopAd();

    void setOrientationLock(int mode);

    void addAdHandler(String event, AdEventHandler<? super AdWebView> handler);

    void addAdStatus(AdStatus status);

    void setAdFlagEnabled(boolean enabled);

    boolean isAdRunning();

    void resetAd();

    void setAdFlagVisible(boolean visible);

    boolean isAdFlagVisible();

    void reloadAd();

    void setAdFlagMuted(boolean muted);

    boolean isAdFlagMuted();

    void destroy();

    void refreshAd();

    void setAdFlagDebug(boolean enabled);

    boolean isAdFlagDebug();

    void clearAd();

    boolean isAdReady();

    void updateAd();

    @Override
    boolean isFlagged();

    @Override
    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * As with View, the caller passes an int array of at least two elements, which receives the
     * view's x and y position on screen.
     */
    void getLocationOnScreen(int[] location);

    ViewParent getParent();

    @Override
    View getView();

    WebView getWebView();

    int getWidth();

    void onAdClose();

    void onAdOpen();

    void loadData(String data, String mimeType, String encoding);

    /**
     * As with WebView, baseUrl resolves relative links inside data, and historyUrl becomes the
     * history entry for the loaded page.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    /**
     * Both arguments are View.MeasureSpec-encoded values, as in View.measure.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void onPause();

    void onResume();

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setRequestedOrientation(int orientation);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);
}
