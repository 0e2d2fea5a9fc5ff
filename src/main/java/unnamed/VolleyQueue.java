/*
 * Lazily builds one shared Volley RequestQueue with a disk cache in a volley folder under the app
 * cache directory and an HttpURLConnection stack. The constructor starts the queue's threads at
 * once. getInstance is synchronized, so concurrent first calls build a single queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley request queue: a disk cache in the app's cache folder and the
 * HttpURLConnection stack.
 */
public class VolleyQueue {
    public static VolleyQueue instance;

    public RequestQueue requestQueue;

    public VolleyQueue(Context context) {
        // Only the cache directory is taken from the context; the context itself is not kept.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized VolleyQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyQueue(context);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }
}
