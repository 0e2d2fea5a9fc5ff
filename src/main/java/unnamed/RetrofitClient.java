package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit, with Gson, on the movie database's v3 API.
 */
public class RetrofitClient {
    /**
     * Base URL of the movie database; set before the first getInstance to use another server.
     */
    public static String baseUrl = "https://api.themoviedb.org/3/";
    /**
     * Null until the first getInstance; once built, later changes to baseUrl take effect only
     * after this is set back to null.
     */
    public static Retrofit instance;

    public static Retrofit getInstance() {
        if (instance == null) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            // Retrofit rejects a base URL whose path doesn't end in '/', so baseUrl must keep its
            // trailing slash.
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a device.
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return instance;
    }
}
