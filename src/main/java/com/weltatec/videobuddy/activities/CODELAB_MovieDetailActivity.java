/*
 * Reads the movie id from the intent and starts two independent requests, one for the movie and
 * one for its credits, each filling its own views when it succeeds. They can finish in either
 * order, since they write to different text views. Failed or non-success responses are ignored,
 * leaving those fields as the layout has them. Both calls are cancelled in onDestroy.
 */
package com.weltatec.videobuddy.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.videobuddy.video.movie.downloader.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CastMember;
import unnamed.Credits;
import unnamed.Movie;
import unnamed.MovieApi;
import unnamed.RetrofitClient;

/**
 * Details of the movie whose id comes in the "movie_id" extra: title, overview, rating, release
 * date and cast, loaded from the movie database. An unknown id leaves the fields empty.
 */
public class CODELAB_MovieDetailActivity extends AppCompatActivity {

    public Call<Movie> movieCall;
    public Call<Credits> creditsCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // -1 when the extra is absent; it is still sent, and a non-success answer for it leaves
        // the fields empty.
        int movieId = getIntent().getIntExtra("movie_id", -1);
        MovieApi movieApi = RetrofitClient.getInstance().create(MovieApi.class);
        movieCall = movieApi.getMovie(movieId, getString(R.string.MOVIE_DB_API_KEY));
        movieCall.enqueue(new Callback<Movie>() {
            @Override
            public void onResponse(Call<Movie> call, Response<Movie> response) {
                if (response.isSuccessful() && response.body() != null) {
                    showMovie(response.body());
                }
            }

            @Override
            public void onFailure(Call<Movie> call, Throwable t) {
            }
        });
        // Started right after the movie request rather than after its response, so both run at the
        // same time.
        creditsCall = movieApi.getMovieCredits(movieId, getString(R.string.MOVIE_DB_API_KEY));
        creditsCall.enqueue(new Callback<Credits>() {
            @Override
            public void onResponse(Call<Credits> call, Response<Credits> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCast() != null) {
                    StringBuilder cast = new StringBuilder();
                    // Each member adds a line such as "Name as Character", and a null name or
                    // character appends the text null; trim below drops the last line's newline.
                    for (CastMember member : response.body().getCast()) {
                        cast.append(member.getName()).append(" as ").append(member.getCharacter()).append('\n');
                    }
                    ((TextView) findViewById(R.id.text_view_cast_detail)).setText(cast.toString().trim());
                }
            }

            @Override
            public void onFailure(Call<Credits> call, Throwable t) {
            }
        });
    }

    public void showMovie(Movie movie) {
        // Both the action bar title and the title view show the movie's title.
        setTitle(movie.getTitle());
        ((TextView) findViewById(R.id.text_view_title_detail)).setText(movie.getTitle());
        ((TextView) findViewById(R.id.text_view_overview_detail)).setText(movie.getOverview());
        ((TextView) findViewById(R.id.text_view_release_date_detail)).setText(movie.getReleaseDate());
        // The rating is shown only when present; for example 7.456 formats as 7.5★, using the
        // default locale's decimal sign.
        if (movie.getRating() != null) {
            ((TextView) findViewById(R.id.text_view_rating_detail)).setText(String.format("%.1f", movie.getRating()) + "★");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are assigned in onCreate before it returns, so neither is null here.
        movieCall.cancel();
        creditsCall.cancel();
    }
}
