/*
 * Loads the app's ad configuration before the main screen opens. onCreate rewrites adUrl, checks
 * connectivity, and either posts the request or shows a no-connection dialog. The request's own
 * parseNetworkResponse turns the raw reply into a JSONObject with a hand-built cache entry, and
 * the listener copies the AD object's values into static fields. A complete config leads through
 * onAdConfigLoaded to goToMainActivity, which opens the main screen after two seconds; a network
 * error, parse error or missing key leads through onAdConfigFailed to the dialog, whose OK button
 * finishes this activity.
 */
package com.weltatec.videobuddy.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import com.videobuddy.video.movie.downloader.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkUtils;
import unnamed.VolleyQueue;

public class SplashActivity extends AppCompatActivity {

    /**
     * Used only when adUrl is first built; onCreate later replaces the key parameter, so its value
     * does not reach the request.
     */
    public static String apiKey = "hello";
    /**
     * Filled from the AD object; values are written in order, so a reply missing a later key still
     * leaves the earlier fields set.
     */
    public static int firstAdNetwork;

    /**
     * Static so they can be read without a reference to this activity, and they keep their values
     * for the life of the process.
     */
    public static String googleAppId = "", googleInterstitialLow = "", googleBanner = "", googleVideo = "", googleNative = "";
    public static String facebookInterstitial = "", facebookBanner = "", facebookNative = "";
    public static String appnextId = "", startappId = "";
    public static String accountName = "";

    /**
     * Substituted into the query string of adUrl in onCreate.
     */
    public String appId = "YOUR_APP_ID";
    /**
     * Built when the activity object is constructed; onCreate rewrites it before fetchAdConfig
     * reads it.
     */
    public String adUrl = "https://www.adconfig.example/AppAPImyapp/MoreApp/get_ads_n_app.php?key=" + apiKey;

    /**
     * Both static helpers simply route the result back to the given activity instance.
     */
    public static void onAdConfigLoaded(SplashActivity splashActivity) {
        splashActivity.goToMainActivity();
    }

    public static void onAdConfigFailed(SplashActivity splashActivity) {
        splashActivity.showNoInternetDialog();
    }

    /**
     * Waits two seconds before opening the main screen, then finishes so Back does not return
     * here. Nothing opens if the user left this screen in the meantime.
     */
    public final void goToMainActivity() {
        // A Handler built this way uses the looper of the calling thread, so the delayed task runs
        // on the thread that called this method.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(SplashActivity.this, CODELAB_MainActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // Each replace removes every occurrence of its text, and the third swaps the key parameter
        // for app_id taken from appId; all three run before fetchAdConfig reads the field.
        this.adUrl = this.adUrl.replace("myapp/", "");
        this.adUrl = this.adUrl.replace("MoreApp", "");
        this.adUrl = this.adUrl.replace("key=" + apiKey, "app_id=" + this.appId);
        // Without a network the request is never sent and the dialog appears at once.
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchAdConfig();
        } else {
            showNoInternetDialog();
        }
    }

    public final void showNoInternetDialog() {
        // Any exception from building or showing the dialog is caught and dropped, which leaves
        // the activity open without it.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Finishing here means the main screen is never opened without a loaded
                    // config.
                    SplashActivity.this.finish();
                }
            });
            builder.create().show();
        } catch (Exception e) {
        }
    }

    public final void fetchAdConfig() {
        // A POST with a null body.
        VolleyQueue.getInstance(this).add(new JsonObjectRequest(Request.Method.POST, this.adUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Every key is required. If any is missing, a JSONException is thrown, logged
                    // and handled as a failed request.
                    JSONObject adJson = response.getJSONObject("AD");
                    // Twelve values are read from AD, and onAdConfigLoaded is reached only after
                    // all twelve succeed.
                    firstAdNetwork = adJson.getInt("first_ad_network");
                    googleAppId = adJson.getString("google_appid");
                    googleInterstitialLow = adJson.getString("google_interstitial_low");
                    googleBanner = adJson.getString("google_banner");
                    googleVideo = adJson.getString("google_video");
                    googleNative = adJson.getString("google_native");
                    facebookInterstitial = adJson.getString("facebook_interstitial");
                    facebookBanner = adJson.getString("facebook_banner");
                    facebookNative = adJson.getString("facebook_native");
                    appnextId = adJson.getString("appnext_id");
                    startappId = adJson.getString("startapp_id");
                    accountName = adJson.getString("account_name");
                    SplashActivity.onAdConfigLoaded(SplashActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("fetchfail", e.getMessage());
                    SplashActivity.onAdConfigFailed(SplashActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // String.valueOf turns a null message into the text "null", so a message is always
                // passed to the log.
                Log.e("Volley Fail : ", String.valueOf(volleyError.getMessage()));
                SplashActivity.onAdConfigFailed(SplashActivity.this);
            }
        }) {
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                try {
                    // Volley may return no entry here, for instance when the headers forbid
                    // caching; a fresh entry is used then, so the reply always carries one.
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                    if (cacheEntry == null) {
                        cacheEntry = new Cache.Entry();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    cacheEntry.data = networkResponse.data;
                    // ttl is three minutes (180000 ms) and softTtl one day (86400000 ms) from now.
                    // Volley serves an entry without the network only until ttl, so the earlier
                    // three-minute limit is the one that takes effect.
                    cacheEntry.ttl = 180000 + currentTimeMillis;
                    cacheEntry.softTtl = currentTimeMillis + 86400000;
                    String dateHeader = networkResponse.headers.get("Date");
                    if (dateHeader != null) {
                        cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(dateHeader);
                    }
                    String lastModifiedHeader = networkResponse.headers.get("Last-Modified");
                    if (lastModifiedHeader != null) {
                        cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader);
                    }
                    cacheEntry.responseHeaders = networkResponse.headers;
                    // The body is decoded with the charset named in the headers, or Volley's
                    // default when none is named.
                    return Response.success(new JSONObject(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers))), cacheEntry);
                } catch (UnsupportedEncodingException e) {
                    // Both kinds of exception become a ParseError, which Volley delivers to the
                    // ErrorListener and which ends at the no-connection dialog.
                    return Response.error(new ParseError(e));
                } catch (JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public String getBodyContentType() {
                // Sets the Content-Type header sent with the POST.
                return "application/json; charset=utf-8";
            }
        });
    }
}
