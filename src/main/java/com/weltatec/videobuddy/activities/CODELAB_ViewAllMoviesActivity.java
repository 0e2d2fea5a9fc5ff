/*
 * Shows one of four movie lists in a three-column grid and appends further pages as the user
 * scrolls toward the end. onCreate reads the list kind from the intent, sets the title, builds the
 * grid and requests the first page; after that the scroll listener calls loadMovies whenever the
 * last loaded items come near. Each request runs asynchronously through Retrofit, and its callback
 * filters the results into movies, redraws the adapter and either advances page or sets
 * lastPageReached. These fields, with canLoadMore and lastVisiblePosition, are shared by the
 * listener, the callbacks and onLoadFailed, and onDestroy cancels the latest request of each kind.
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
import unnamed.Movie;
import unnamed.MovieAdapter;
import unnamed.MovieApi;
import unnamed.NowShowingMoviesResponse;
import unnamed.PopularMoviesResponse;
import unnamed.RetrofitClient;
import unnamed.TopRatedMoviesResponse;
import unnamed.UpcomingMoviesResponse;

/**
 * Expects the int extra type_view_all_movies; each value from 1 to 4 selects one list, and the
 * same value picks both the title and the request that loadMovies sends.
 */
public class CODELAB_ViewAllMoviesActivity extends AppCompatActivity {

    /**
     * Built once in onCreate over movies and told to redraw after each page's movies are added and
     * on every onStart.
     */
    public MovieAdapter adapter;
    /**
     * Holds every accepted movie from all loaded pages in arrival order; this class only ever
     * appends to it.
     */
    public List<Movie> movies;
    public RecyclerView recyclerView;
    /**
     * 1 is now showing, 2 popular, 3 upcoming and 4 top rated; set once in onCreate and passed
     * back to loadMovies by the scroll listener, and any other value loads nothing.
     */
    public int type;
    /**
     * Cleared when the scroll listener sees a new largest item count and set back after it starts a
     * load, so each such scroll starts at most one request.
     */
    public boolean canLoadMore = true;
    /**
     * Set when a response reports that its page equals the total page count; loadMovies then sends
     * nothing more, and nothing in this class clears it again.
     */
    public boolean lastPageReached = false;
    /**
     * Next page to request, starting at 1; it advances only after a successful page that is not
     * the last, so a failed page is asked for again with the same number.
     */
    public int page = 1;
    /**
     * Largest adapter item count the scroll listener has seen; onLoadFailed puts it back to 0 so
     * that an unchanged count can arm another load.
     */
    public int lastVisiblePosition = 0;
    /**
     * Counted in items, not rows: with three columns, 5 items is less than two rows of lookahead.
     */
    public int prefetchThreshold = 5;
    /**
     * A page answered with a non-success status is asked for again at most this many times.
     */
    public int maxRetries = 2;
    /**
     * Latest request of each kind, retry clones included, kept only so onDestroy can cancel it;
     * only the field matching type is ever assigned.
     */
    public Call<NowShowingMoviesResponse> nowShowingCall;
    public Call<PopularMoviesResponse> popularCall;
    public Call<UpcomingMoviesResponse> upcomingCall;
    public Call<TopRatedMoviesResponse> topRatedCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_movies);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdManager.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));

        // A missing extra yields -1. finish() only schedules the close, so onCreate keeps running,
        // but the title switch and loadMovies match no case and no request is sent.
        type = getIntent().getIntExtra("type_view_all_movies", -1);
        if (type == -1) {
            finish();
        }

        // Cases are not in numeric order; what matters is that each value sets the title matching
        // the request loadMovies sends for it.
        switch (type) {
            case 1:
                setTitle(R.string.now_showing_movies);
                break;
            case 2:
                setTitle(R.string.popular_movies);
                break;
            case 4:
                setTitle(R.string.top_rated_movies);
                break;
            case 3:
                setTitle(R.string.upcoming_movies);
                break;
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_view_all);
        // The list is created before the adapter because the adapter is constructed with it.
        movies = new ArrayList<>();
        adapter = new MovieAdapter(this, movies);
        recyclerView.setAdapter(adapter);

        // Final so the anonymous scroll listener can read the item and child counts from it.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // for pre-fetch data
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Only an item count past the largest one already seen arms a load, so the next
                // load waits until the last page's items have arrived.
                if (canLoadMore && (totalItemCount) > lastVisiblePosition) {
                    // Example: the first page adds 20 items, so the next scroll sees 20 > 0,
                    // clears canLoadMore and records 20; while the count stays at 20 this branch
                    // cannot fire again.
                    canLoadMore = false;
                    lastVisiblePosition = totalItemCount;
                }
                // Loads when the rows left after the first visible one come within the threshold.
                if (!canLoadMore && (totalItemCount - visibleItemCount) <= (firstVisibleItem + prefetchThreshold)) {
                    // Example with 20 items and 12 attached views: 20 - 12 = 8, which is at most
                    // first + 5 once the first visible item reaches position 3, so the load starts
                    // there. canLoadMore is set back before the response arrives, and with the
                    // count still 20 neither branch fires until the new page lands.
                    loadMovies(type);
                    canLoadMore = true;
                }
            }
        });

        // The first page is requested here; every later page comes through the scroll listener.
        loadMovies(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Retrofit reports a cancelled enqueued call through onFailure with isCanceled() true,
        // which is how onLoadFailed tells it apart from a real failure.
        if (nowShowingCall != null) {
            nowShowingCall.cancel();
        }
        if (popularCall != null) {
            popularCall.cancel();
        }
        if (upcomingCall != null) {
            upcomingCall.cancel();
        }
        if (topRatedCall != null) {
            topRatedCall.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow behaves like Back; super still runs afterwards and its result is
            // returned.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws every cell each time the screen becomes visible, for instance on return from
        // another activity; on the first start the list is still empty.
        adapter.notifyDataSetChanged();
    }

    /**
     * A page that did not arrive is shown as an error, and the next scroll asks for it again, as
     * page is unchanged. A call cancelled by onDestroy is not reported.
     */
    public void onLoadFailed(Call<?> call) {
        if (!call.isCanceled()) {
            // With 0 recorded, any nonempty count is larger, so the next scroll re-arms and the
            // same page is requested. Example: 40 items shown and page 3 failing; the next scroll
            // sees 40 > 0 and asks for page 3 again.
            lastVisiblePosition = 0;
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one asynchronous request for the current page of the chosen list and returns at once;
     * results arrive later in the callback. page is read when the request is built, so the page
     * number is fixed at the time of the call.
     */
    public void loadMovies(int type) {
        if (!lastPageReached) {
            // A fresh MovieApi is created from RetrofitClient.getInstance() on every load.
            MovieApi movieApi = RetrofitClient.getInstance().create(MovieApi.class);

            switch (type) {
                case 1:
                    // The API key comes from a string resource, and every movie request passes the
                    // fixed region argument "US" after the page.
                    nowShowingCall = movieApi.getNowShowingMovies(
                            getResources().getString(R.string.MOVIE_DB_API_KEY), page, "US");

                    nowShowingCall.enqueue(new Callback<NowShowingMoviesResponse>() {
                        // One counter per loadMovies call: it survives the retries because the
                        // same callback object is enqueued again, and the next load starts back at
                        // 0.
                        int retries;

                        @Override
                        public void onResponse(Call<NowShowingMoviesResponse> call, Response<NowShowingMoviesResponse> response) {
                            // A response with a non-success status is retried at once by cloning
                            // the call, up to maxRetries times. The callback is reused.
                            if (!response.isSuccessful()) {
                                // Trace with maxRetries 2: failures seen with retries at 0 and 1
                                // clone and resend, and the third sees 2 == 2 and is reported, so
                                // a page gets three attempts in all.
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // The field is replaced with the clone so that onDestroy cancels
                                // the request that is actually pending.
                                nowShowingCall = call.clone();
                                nowShowingCall.enqueue(this);
                                return;
                            }

                            // A successful response with no body or no results adds nothing and
                            // leaves page and lastPageReached as they were.
                            if (response.body() != null && response.body().getResults() != null) {
                                for (Movie movie : response.body().getResults()) {
                                    if (movie != null) {
                                        // skip movies without poster path or title
                                        if (movie.getPosterPath() != null && movie.getTitle() != null) {
                                            CODELAB_ViewAllMoviesActivity.this.movies.add(movie);
                                        }
                                    }
                                }
                                // One redraw per page rather than one per added movie.
                                adapter.notifyDataSetChanged();
                                // Compares the page the server says it returned with its total:
                                // page 3 of 3 stops loading for good, while page 2 of 3 moves page
                                // to 3 for the next load.
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        // Network failures are not retried here; see onLoadFailed.
                        @Override
                        public void onFailure(Call<NowShowingMoviesResponse> call, Throwable t) {
                            // The Throwable is not used; the failure only reaches the user as the
                            // toast from onLoadFailed.
                            onLoadFailed(call);
                        }
                    });
                    break;
                case 2:
                    // Same flow as case 1 against the popular endpoint: three attempts for
                    // non-success statuses, the same filter and the same paging rule.
                    popularCall = movieApi.getPopularMovies(getResources().getString(R.string.MOVIE_DB_API_KEY),
                            page, "US");

                    popularCall.enqueue(new Callback<PopularMoviesResponse>() {
                        int retries;

                        @Override
                        public void onResponse(Call<PopularMoviesResponse> call, Response<PopularMoviesResponse> response) {
                            if (!response.isSuccessful()) {
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Kept current for onDestroy, as in case 1.
                                popularCall = call.clone();
                                popularCall.enqueue(this);
                                return;
                            }

                            if (response.body() != null && response.body().getResults() != null) {
                                for (Movie movie : response.body().getResults()) {
                                    if (movie != null) {
                                        // skip movies without poster path or title
                                        if (movie.getPosterPath() != null && movie.getTitle() != null) {
                                            CODELAB_ViewAllMoviesActivity.this.movies.add(movie);
                                        }
                                    }
                                }
                                // Redrawn once after the whole page has been filtered in.
                                adapter.notifyDataSetChanged();
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PopularMoviesResponse> call, Throwable t) {
                            onLoadFailed(call);
                        }
                    });
                    break;
                case 3:
                    // Upcoming list; the request, retry and paging steps mirror case 1.
                    upcomingCall = movieApi.getUpcomingMovies(getResources().getString(R.string.MOVIE_DB_API_KEY),
                            page, "US");

                    upcomingCall.enqueue(new Callback<UpcomingMoviesResponse>() {
                        int retries;

                        @Override
                        public void onResponse(Call<UpcomingMoviesResponse> call, Response<UpcomingMoviesResponse> response) {
                            if (!response.isSuccessful()) {
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Kept current so the pending clone is the one onDestroy cancels.
                                upcomingCall = call.clone();
                                upcomingCall.enqueue(this);
                                return;
                            }

                            if (response.body() != null && response.body().getResults() != null) {
                                for (Movie movie : response.body().getResults()) {
                                    if (movie != null) {
                                        // skip movies without poster path or title
                                        if (movie.getPosterPath() != null && movie.getTitle() != null) {
                                            CODELAB_ViewAllMoviesActivity.this.movies.add(movie);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Ending here also stops the scroll listener's later calls from
                                // sending anything.
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UpcomingMoviesResponse> call, Throwable t) {
                            onLoadFailed(call);
                        }
                    });
                    break;
                case 4:
                    // Top rated list, handled like the other three cases.
                    topRatedCall = movieApi.getTopRatedMovies(getResources().getString(R.string.MOVIE_DB_API_KEY),
                            page, "US");

                    topRatedCall.enqueue(new Callback<TopRatedMoviesResponse>() {
                        int retries;

                        @Override
                        public void onResponse(Call<TopRatedMoviesResponse> call, Response<TopRatedMoviesResponse> response) {
                            if (!response.isSuccessful()) {
                                if (retries++ == maxRetries) {
                                    onLoadFailed(call);
                                    return;
                                }
                                // Kept current so the pending clone is the one onDestroy cancels.
                                topRatedCall = call.clone();
                                topRatedCall.enqueue(this);
                                return;
                            }

                            if (response.body() != null && response.body().getResults() != null) {
                                for (Movie movie : response.body().getResults()) {
                                    if (movie != null) {
                                        // skip movies without poster path or title
                                        if (movie.getPosterPath() != null && movie.getTitle() != null) {
                                            CODELAB_ViewAllMoviesActivity.this.movies.add(movie);
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    // The next load from the scroll listener asks for this new
                                    // number.
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TopRatedMoviesResponse> call, Throwable t) {
                            onLoadFailed(call);
                        }
                    });
                    break;
            }

        }
    }

}
