/*
 * Sets up the hub screen, binds each entry button to open a view-all screen for its list kind, and
 * fills a horizontal row of now showing movies. Loading is chained: the genre request runs first,
 * and only its successful response loads LookupTable and then starts the now showing request. That
 * second request filters its results into the list the adapter was built with. Both calls are kept
 * in fields so onDestroy can cancel them, and failed requests are ignored, leaving the row empty.
 */
package com.weltatec.videobuddy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.videobuddy.video.movie.downloader.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdManager;
import unnamed.GenresResponse;
import unnamed.LookupTable;
import unnamed.Movie;
import unnamed.MovieApi;
import unnamed.NowShowingMoviesResponse;
import unnamed.RetrofitClient;
import unnamed.ShowListAdapter;

/**
 * The app's hub: an entry for each of the eight "view all" lists, the now showing movies as large
 * cards, and the native ad slot.
 */
public class CODELAB_MainActivity extends AppCompatActivity {

    public ShowListAdapter adapter;
    /**
     * Filled in place by loadNowShowingMovies, which then notifies the adapter that was built with
     * this list.
     */
    public List<Movie> movies;
    public RecyclerView recyclerView;
    /**
     * Stays null until loadGenres runs, and nowShowingCall stays null unless the genre request
     * succeeds, hence the null checks in onDestroy.
     */
    public Call<GenresResponse> genresCall;
    public Call<NowShowingMoviesResponse> nowShowingCall;

    /**
     * Entry buttons and the list each opens: movie kinds 1-4, then TV show kinds 1-4.
     */
    public static final int[] MOVIE_ENTRIES = {R.id.button_now_showing_movies, R.id.button_popular_movies,
            R.id.button_upcoming_movies, R.id.button_top_rated_movies};
    /**
     * Index i of each array is paired with list kind i + 1 in onCreate, so the order of ids here
     * decides which button opens which list.
     */
    public static final int[] TV_SHOW_ENTRIES = {R.id.button_airing_today_tv_shows, R.id.button_on_the_air_tv_shows,
            R.id.button_popular_tv_shows, R.id.button_top_rated_tv_shows};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The bound 4 matches both arrays' length; for example i = 2 binds button_upcoming_movies
        // and button_popular_tv_shows, each to kind 3.
        for (int i = 0; i < 4; i++) {
            bindEntry(MOVIE_ENTRIES[i], CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", i + 1);
            bindEntry(TV_SHOW_ENTRIES[i], CODELAB_ViewAllTVShowsActivity.class, "type_view_all_tv_shows", i + 1);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_now_showing);
        movies = new ArrayList<>();
        // The adapter is attached while the list is still empty, and rows appear only after both
        // requests succeed.
        adapter = new ShowListAdapter(this, movies);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        AdManager.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.native_ad_container),
                (NativeAdLayout) findViewById(R.id.native_ad_layout));

        // Started last, after the adapter exists, because the chain ends by adding to movies and
        // notifying the adapter.
        loadGenres();
    }

    /**
     * Each call captures its own screen, key and type as finals, so every button sends the values
     * of its own binding.
     */
    public void bindEntry(int buttonId, final Class<?> screen, final String extra, final int type) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CODELAB_MainActivity.this, screen).putExtra(extra, type));
            }
        });
    }

    /**
     * The cards name genres through LookupTable, so the movies are asked for once it is loaded.
     */
    public void loadGenres() {
        MovieApi movieApi = RetrofitClient.getInstance().create(MovieApi.class);
        genresCall = movieApi.getMovieGenres(getString(R.string.MOVIE_DB_API_KEY));
        genresCall.enqueue(new Callback<GenresResponse>() {
            @Override
            public void onResponse(Call<GenresResponse> call, Response<GenresResponse> response) {
                // A failure status, an empty body or a missing genre list stops the chain here, so
                // no movies are requested.
                if (response.isSuccessful() && response.body() != null && response.body().getGenres() != null) {
                    LookupTable.load(response.body().getGenres());
                    loadNowShowingMovies(movieApi);
                }
            }

            // Network errors, and calls cancelled in onDestroy, end here with nothing done.
            @Override
            public void onFailure(Call<GenresResponse> call, Throwable t) {
            }
        });
    }

    public void loadNowShowingMovies(MovieApi movieApi) {
        // Only page 1 for region US is asked for; no further pages are loaded.
        nowShowingCall = movieApi.getNowShowingMovies(getString(R.string.MOVIE_DB_API_KEY), 1, "US");
        nowShowingCall.enqueue(new Callback<NowShowingMoviesResponse>() {
            @Override
            public void onResponse(Call<NowShowingMoviesResponse> call, Response<NowShowingMoviesResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    for (Movie movie : response.body().getResults()) {
                        // Results without a title or genre ids are dropped; for example three
                        // results, one with a null title, add two cards.
                        if (movie != null && movie.getTitle() != null && movie.getGenreIds() != null) {
                            movies.add(movie);
                        }
                    }
                    // One full refresh after the loop rather than one per added movie.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<NowShowingMoviesResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (genresCall != null) {
            genresCall.cancel();
        }
        if (nowShowingCall != null) {
            nowShowingCall.cancel();
        }
    }
}
