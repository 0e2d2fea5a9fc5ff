package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlFetchTaskTest {
    private static String run(AdWebViewOwner owner) throws Exception {
        new UrlFetchTask(owner).execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = AdWebViewOwner.getWebView(owner);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void storesTheFrameThenLoadsTheUrl() throws Exception {
        AdFrame frame = new AdFrame();
        AdWebViewOwner owner = new AdWebViewOwner(new WebView(RuntimeEnvironment.getApplication()),
                CompletableFuture.completedFuture(frame), "https://ads.example/frame");
        assertEquals("https://ads.example/frame", run(owner));
        assertSame(frame, owner.adFrame);
    }

    @Test
    public void afterTheTimeoutTheUrlStillLoads() throws Exception {
        AdWebViewOwner owner = new AdWebViewOwner(new WebView(RuntimeEnvironment.getApplication()),
                new CompletableFuture<>(), "https://ads.example/late");
        long start = System.currentTimeMillis();
        assertEquals("https://ads.example/late", run(owner));
        assertTrue(System.currentTimeMillis() - start >= FlagSettings.getInstance().get(AdFlags.FRAME_TIMEOUT_MILLIS));
        assertNull(owner.adFrame);
    }

    @Test
    public void withoutAUrlOrAWebViewNothingLoads() throws Exception {
        AdFrame frame = new AdFrame();
        assertNull(run(new AdWebViewOwner(new WebView(RuntimeEnvironment.getApplication()),
                CompletableFuture.completedFuture(frame), null)));
        assertNull(run(new AdWebViewOwner(null, CompletableFuture.completedFuture(frame), "https://ads.example/x")));
    }
}
