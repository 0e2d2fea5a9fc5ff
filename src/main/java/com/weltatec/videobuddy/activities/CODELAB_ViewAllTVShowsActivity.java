package com.weltatec.videobuddy.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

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
 * Grid of TV shows for one list kind chosen by the "type_view_all_tv_shows" extra: 1 airing today,
 * 2 on the air, 3 popular, 4 top rated. Pages are appended as the user scrolls.
 */
public class CODELAB_ViewAllTVShowsActivity extends AppCompatActivity {

    public TvShowAdapter adapter;
    public List<TvShow> tvShows;
    public RecyclerView recyclerView;
    public int type;
    /**
     * Cleared when a new largest item count is seen and set back once a load starts, so each such
     * scroll starts at most one request.
     */
    public boolean canLoadMore = true;
    /**
     * Once set, loadTvShows returns without doing anything for the rest of the activity's life.
     */
    public boolean lastPageReached = false;
    /**
     * Next page to ask for, starting at 1. It moves on only after a page arrives.
     */
    public int page = 1;
    public int lastVisiblePosition = 0;
    public int prefetchThreshold = 5;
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

        type = getIntent().getIntExtra("type_view_all_tv_shows", -1);
        // finish() does not stop onCreate. With type -1, no case matches in loadTvShows and
        // nothing is requested.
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
        tvShows = new ArrayList<>();
        // The adapter shares this list, so appending to it and calling notifyDataSetChanged
        // updates the grid.
        adapter = new TvShowAdapter(this, tvShows);
        recyclerView.setAdapter(adapter);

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
                    lastVisiblePosition = totalItemCount;
                }
                // Loads when the rows left after the first visible one come within the threshold.
                if (!canLoadMore && (totalItemCount - visibleItemCount) <= (firstVisibleItem + prefetchThreshold)) {
                    loadTvShows(type);
                    canLoadMore = true;
                }
            }
        });

        loadTvShows(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only calls that were created are cancelled; the others stay null.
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
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes rows on return; no data is reloaded.
        adapter.notifyDataSetChanged();
    }

    public void loadTvShows(int type) {
        // No more requests are made after the server reports its last page.
        if (!lastPageReached) {
            MovieApi movideApi = RetrofitClient.getInstance().create(MovieApi.class);

            switch (type) {
                case 1:
                    airingTodayCall =
                            movideApi.getAiringTodayTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY), page);
                    airingTodayCall.enqueue(new Callback<AiringTodayResponse>() {

                        @Override
                        public void onResponse(Call<AiringTodayResponse> call, Response<AiringTodayResponse> response) {
                            // A response with a non-success status is sent again through a clone,
                            // as a call can be enqueued only once. The retry has no limit.
                            if (!response.isSuccessful()) {
                                airingTodayCall = call.clone();
                                airingTodayCall.enqueue(this);
                                return;
                            }

                            // A null body or null results adds nothing and keeps page where it
                            // was.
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
                                // Equal page and total pages mark the end. Otherwise page moves on
                                // by one.
                                if (response.body().getPage() == response.body().getTotalPages()) {
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        // Failures are ignored; the same page is asked for again on the next
                        // scroll-started load.
                        @Override
                        public void onFailure(Call<AiringTodayResponse> call, Throwable t) {
                        }
                    });
                    break;
                case 2:
                    onTheAirCall =
                            movideApi.getOnTheAirTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY), page);
                    onTheAirCall.enqueue(new Callback<OnTheAirResponse>() {

                        @Override
                        public void onResponse(Call<OnTheAirResponse> call, Response<OnTheAirResponse> response) {
                            if (!response.isSuccessful()) {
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
                        }
                    });
                    break;
                case 3:
                    popularCall = movideApi.getPopularTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY),
                            page);
                    popularCall.enqueue(new Callback<PopularTvResponse>() {

                        @Override
                        public void onResponse(Call<PopularTvResponse> call, Response<PopularTvResponse> response) {
                            if (!response.isSuccessful()) {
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
                                    lastPageReached = true;
                                } else {
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PopularTvResponse> call, Throwable t) {
                        }
                    });
                    break;
                case 4:
                    topRatedCall =
                            movideApi.getTopRatedTvShows(getResources().getString(R.string.MOVIE_DB_API_KEY), page);
                    topRatedCall.enqueue(new Callback<TopRatedTvResponse>() {

                        @Override
                        public void onResponse(Call<TopRatedTvResponse> call, Response<TopRatedTvResponse> response) {
                            if (!response.isSuccessful()) {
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
                                    page++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TopRatedTvResponse> call, Throwable t) {
                        }
                    });
                    break;
            }

        }
    }

}
