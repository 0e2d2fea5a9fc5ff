/*
 * Shows one of four TV show lists in a three-column grid and fetches more pages as the user nears
 * the end of what is loaded. onCreate takes the list kind from the intent, titles the screen,
 * wires the grid and its scroll listener and asks for page 1. loadTvShows enqueues a Retrofit
 * request whose callback retries non-success statuses, adds the usable shows to tvShows, redraws
 * the adapter and moves page on or marks the last page. The listener, the callbacks and
 * onLoadFailed share the paging fields, and onDestroy cancels the newest request of each kind.
 */
package com.weltatec.videobuddy.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videobuddy.video.movie.downloader.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdManager;
import unnamed.AiringTodayResponse;
import unnamed.OnTheAirResponse;
import unnamed.PopularTvResponse;
import unnamed.RetrofitClient;
import unnamed.MovieApi;
import unnamed.TopRatedTvResponse;
import unnamed.TvShow;
import unnamed.TvShowAdapter;

/**
 * Reads the int extra type_view_all_tv_shows; each value from 1 to 4 chooses both the title and
 * the endpoint loadTvShows calls.
 */
public class CODELAB_ViewAllTVShowsActivity extends AppCompatActivity {

    /**
     * Built in onCreate over tvShows; redrawn after each page and on every onStart.
     */
    public TvShowAdapter adapter;
    /**
     * Every accepted show from all pages so far, in arrival order; entries are only appended here.
     */
    public List<TvShow> tvShows;
    public RecyclerView recyclerView;
    /**
     * 1 is airing today, 2 on the air, 3 popular and 4 top rated; other values leave the screen
     * with no request.
     */
    public int type;
    /**
     * Cleared when a new largest item count is seen and set back once a load starts, so each such
     * scroll starts at most one request.
     */
    public boolean canLoadMore = true;
    /**
     * Once set by a response whose page equals its total pages, loadTvShows ignores all later
     * calls; nothing here resets it.
     */
    public boolean lastPageReached = false;
    /**
     * Page number the next request asks for; it begins at 1 and grows by one after each successful
     * page that is not the last.
     */
    public int page = 1;
    /**
     * Highest adapter item count the scroll listener has recorded; reset to 0 by onLoadFailed so
     * the same count can trigger again.
     */
    public int lastVisiblePosition = 0;
    /**
     * Measured in items: three columns make this just under two rows ahead of the end.
     */
    public int prefetchThreshold = 5;
    /**
     * A page answered with a non-success status is asked for again at most this many times.
     */
    public int maxRetries = 2;
    /**
     * Newest request for each endpoint, replaced by each retry clone, so onDestroy can cancel
     * whatever is pending; only the one matching type is used.
     */
    public Call<AiringTodayResponse> airingTodayCall;
    public Call<OnTheAirResponse> onTheAirCall;
    public Call<PopularTvResponse> popularCall;
    public Call<TopRatedTvResponse> topRatedCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_tvshows);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));

        // -1 means no extra. finish() does not end onCreate, but with -1 no title or request case
        // matches, so nothing is loaded.
        type = getIntent().getIntExtra("type_view_all_tv_shows", -1);
        if (type == -1) {
            finish();
        }

        switch (type) {
            case 1:
                setTitle(R.string.airing_today_tv_shows);
                break;
            case 2:
                setTitle(R.string.on_the_air_tv_shows);
                break;
            case 3:
                setTitle(R.string.popular_tv_shows);
                break;
            case 4:
                setTitle(R.string.top_rated_tv_shows);
                break;
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_view_all);
        // Created before the adapter, which receives it in its constructor.
        tvShows = new ArrayList<>();
        adapter = new TvShowAdapter(this, tvShows);
        recyclerView.setAdapter(adapter);

        // Final so the scroll listener can query it for counts and positions.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // for pre-fetch data
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Only an item count past the largest one seen so far arms a load.
                if (canLoadMore && (totalItemCount) > lastVisiblePosition) {
                    canLoadMore = false;
                    // Example: after a page brings the grid to 18 items, the first scroll sees 18
                    // > 0, records 18 and clears canLoadMore.
                    lastVisiblePosition = totalItemCount;
                }
                // Loads when the rows left after the first visible one come within the threshold.
                if (!canLoadMore && (totalItemCount - visibleItemCount) <= (firstVisibleItem + prefetchThreshold)) {
                    // Example with 18 items and 12 attached views: 18 - 12 = 6, at most first + 5
                    // from the first visible position 1 onward, so the load fires. canLoadMore is
                    // restored at once, and no second load can start until the count passes 18.
                    loadTvShows(type);
                    canLoadMore = true;
                }
            }
        });

        // Requests page 1 directly; later pages come from the scroll listener.
        loadTvShows(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled call comes back through onFailure with isCanceled() true, so onLoadFailed
        // shows no toast for it.
        if (airingTodayCall != null) {
            airingTodayCall.cancel();
        }
        if (onTheAirCall != null) {
            onTheAirCall.cancel();
        }
        if (popularCall != null) {
            popularCall.cancel();
        }
        if (topRatedCall != null) {
            topRatedCall.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation is treated as Back; the superclass still handles the item and supplies
            // the return value.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes all cells whenever the screen is shown again; on the first start nothing is
        // loaded yet.
        adapter.notifyDataSetChanged();
    }

    /**
     * A page that did not arrive is shown as an error, and the next scroll asks for it again, as
     * page is unchanged. A call cancelled by onDestroy is not reported.
     */
    public void onLoadFailed(Call<?> call) {
        if (!call.isCanceled()) {
            // Dropping the record to 0 lets the next scroll arm on the unchanged count. Example:
            // 36 shows loaded and page 3 failing, so the next scroll sees 36 > 0 and requests page
            // 3 again.
            lastVisiblePosition = 0;
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enqueues a single request for the current page and returns without waiting; the callback
     * does the rest. The value of page is taken when the call is created.
     */
    public void loadTvShows(int type) {
        if (!lastPageReached) {
            // Each load builds its MovieApi from RetrofitClient.getInstance().
            MovieApi movieApi = RetrofitClient.getInstance().create(MovieApi.class);

            switch (type) {
                case 1:
                    // TV requests take only the API key resource and the page; unlike the movie
                    // requests, no region argument is passed.
                    airingTodayCall =
                            movieApi.getAiringTodayTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY), page);
                    airingTodayCall.enqueue(new Callback<AiringTodayResponse>() {
                        // Per-request retry count: the same callback object is enqueued again on
                        // each clone, so the count carries across attempts and restarts at 0 on
                        // the next load.
                        int retries;

                        @Override
                        public void onResponse(Call<AiringTodayResponse> call, Response<AiringTodayResponse> response) {
                            // A response with a non-success status is sent again through a clone,
                            // as a call can be enqueued only once, up to maxRetries times.
                            if (!response.isSuccessful()) {
                                // With maxRetries 2, non-success replies seen at 0 and 1 are
                                // resent and the one seen at 2 is reported, giving three tries per
                                // page.
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Replacing the field keeps onDestroy pointed at the clone now in
                                // flight.
                                airingTodayCall = call.clone();
                                airingTodayCall.enqueue(this);
                                return;
                            }

                            // A successful reply without a body or results changes nothing, page
                            // included.
                            if (response.body() != null && response.body().getResults() != null) {
                                for (TvShow tvShow : response.body().getResults()) {
                                    if (tvShow != null) {
                                        // skip shows without name or poster path
                                        if (tvShow.getName() != null && tvShow.getPosterPath() != null) {
                                            CODELAB_ViewAllTVShowsActivity.this.tvShows.add(tvShow);
                                        }
                                    }
                                }
                                // A single redraw covers the whole page of added shows.
                                adapter.notifyDataSetChanged();
                                // Example: a reply for page 5 of 5 ends loading; page 4 of 5 sets
                                // page to 5.
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        // Network failures are not retried here; see onLoadFailed.
                        @Override
                        public void onFailure(Call<AiringTodayResponse> call, Throwable t) {
                            // Only the toast reports the failure; the Throwable is not used.
                            onLoadFailed(call);
                        }
                    });
                    break;
                case 2:
                    // Same handling as case 1 for the on-the-air list.
                    onTheAirCall =
                            movieApi.getOnTheAirTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY), page);
                    onTheAirCall.enqueue(new Callback<OnTheAirResponse>() {
                        int retries;

                        @Override
                        public void onResponse(Call<OnTheAirResponse> call, Response<OnTheAirResponse> response) {
                            if (!response.isSuccessful()) {
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Tracks the pending clone for onDestroy.
                                onTheAirCall = call.clone();
                                onTheAirCall.enqueue(this);
                                return;
                            }

                            if (response.body() != null && response.body().getResults() != null) {
                                for (TvShow tvShow : response.body().getResults()) {
                                    if (tvShow != null) {
                                        // skip shows without name or poster path
                                        if (tvShow.getName() != null && tvShow.getPosterPath() != null) {
                                            CODELAB_ViewAllTVShowsActivity.this.tvShows.add(tvShow);
                                        }
                                    }
                                }
                                // One redraw after the page is filtered in.
                                adapter.notifyDataSetChanged();
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OnTheAirResponse> call, Throwable t) {
                            onLoadFailed(call);
                        }
                    });
                    break;
                case 3:
                    // Popular list, with the same retry, filter and paging steps as case 1.
                    popularCall = movieApi.getPopularTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY),
                            page);
                    popularCall.enqueue(new Callback<PopularTvResponse>() {
                        int retries;

                        @Override
                        public void onResponse(Call<PopularTvResponse> call, Response<PopularTvResponse> response) {
                            if (!response.isSuccessful()) {
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Tracks the pending clone for onDestroy.
                                popularCall = call.clone();
                                popularCall.enqueue(this);
                                return;
                            }

                            if (response.body() != null && response.body().getResults() != null) {
                                for (TvShow tvShow : response.body().getResults()) {
                                    if (tvShow != null) {
                                        // skip shows without name or poster path
                                        if (tvShow.getName() != null && tvShow.getPosterPath() != null) {
                                            CODELAB_ViewAllTVShowsActivity.this.tvShows.add(tvShow);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    // After this the scroll listener's calls to loadTvShows send
                                    // nothing.
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PopularTvResponse> call, Throwable t) {
                            onLoadFailed(call);
                        }
                    });
                    break;
                case 4:
                    // Top rated list, handled like the other cases.
                    topRatedCall =
                            movieApi.getTopRatedTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY), page);
                    topRatedCall.enqueue(new Callback<TopRatedTvResponse>() {
                        int retries;

                        @Override
                        public void onResponse(Call<TopRatedTvResponse> call, Response<TopRatedTvResponse> response) {
                            if (!response.isSuccessful()) {
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Tracks the pending clone for onDestroy.
                                topRatedCall = call.clone();
                                topRatedCall.enqueue(this);
                                return;
                            }

                            if (response.body() != null && response.body().getResults() != null) {
                                for (TvShow tvShow : response.body().getResults()) {
                                    if (tvShow != null) {
                                        // skip shows without name or poster path
                                        if (tvShow.getName() != null && tvShow.getPosterPath() != null) {
                                            CODELAB_ViewAllTVShowsActivity.this.tvShows.add(tvShow);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    // The next scroll-triggered load requests this page.
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TopRatedTvResponse> call, Throwable t) {
                            onLoadFailed(call);
                        }
                    });
                    break;
            }

        }
    }

}
