/*
 * The background step blocks on the owner's pending frame future, stores the frame and returns the
 * owner's URL. onPostExecute then runs on the main thread, where the URL is loaded into the
 * owner's web view.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for the owner's pending ad frame, then loads the owner's URL into its web view.
 */
public final class UrlFetchTask extends AsyncTask<Void, Void, String> {
    public final AdWebViewOwner owner;

    public UrlFetchTask(AdWebViewOwner owner) {
        this.owner = owner;
    }

    public final String fetchUrl(Void... params) {
        try {
            Future<AdFrame> future = AdWebViewOwner.getPendingFuture(this.owner);
            // The wait is bounded by the FRAME_TIMEOUT_MILLIS flag; on timeout, interruption or
            // failure the frame is not stored and the exception is logged, but the URL is still
            // returned.
            AdWebViewOwner.setAdFrame(this.owner, future.get(FlagSettings.getInstance().get(AdFlags.FRAME_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            AdLog.logException("", e);
        }

        return this.owner.getUrl();
    }

    @Override
    public final String doInBackground(Void... params) {
        return fetchUrl(params);
    }

    @Override
    public final void onPostExecute(String url) {
        // Nothing is loaded when the owner's web view is null or when no URL was returned.
        if (AdWebViewOwner.getWebView(this.owner) != null && url != null) {
            AdWebViewOwner.getWebView(this.owner).loadUrl(url);
        }

    }
}
