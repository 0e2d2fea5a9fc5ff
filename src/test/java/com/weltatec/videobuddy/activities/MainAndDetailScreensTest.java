/*
 * Robolectric tests for the hub screen, its movie cards, the genre and rating binding in
 * ShowListAdapter, and the movie detail screen. They rely on StubServerTestBase, which points
 * Retrofit at the stub server before each test, and they use waitFor to let network answers reach
 * the main looper. Cards and fields are checked against the data the server returned, read back
 * from the activity, not against fixed copies.
 */
package com.weltatec.videobuddy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.videobuddy.video.movie.downloader.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LookupTable;
import unnamed.Movie;
import unnamed.ShowListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainAndDetailScreensTest extends StubServerTestBase {
    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theHubOpensEachOfTheEightListsFromItsLabelledEntry() {
        CODELAB_MainActivity main = Robolectric.buildActivity(CODELAB_MainActivity.class).setup().get();
        int[] titles = {R.string.now_showing_movies, R.string.popular_movies, R.string.upcoming_movies, R.string.top_rated_movies,
                R.string.airing_today_tv_shows, R.string.on_the_air_tv_shows, R.string.popular_tv_shows, R.string.top_rated_tv_shows};
        for (int i = 0; i < 8; i++) {
            // The first four indices read MOVIE_ENTRIES and the rest read TV_SHOW_ENTRIES shifted
            // by 4. For example, i = 5 checks TV_SHOW_ENTRIES[1] against on_the_air_tv_shows.
            int button = i < 4 ? CODELAB_MainActivity.MOVIE_ENTRIES[i] : CODELAB_MainActivity.TV_SHOW_ENTRIES[i - 4];
            assertEquals(main.getString(titles[i]), text(main, button));
            main.findViewById(button).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            String extra = i < 4 ? "type_view_all_movies" : "type_view_all_tv_shows";
            assertEquals((i < 4 ? CODELAB_ViewAllMoviesActivity.class : CODELAB_ViewAllTVShowsActivity.class).getName(),
                    opened.getComponent().getClassName());
            // The type extra runs from 1 to 4 within each group: i = 2 gives 3, and i = 5 gives 5
            // % 4 + 1 = 2.
            assertEquals(i % 4 + 1, opened.getIntExtra(extra, -1));
        }
        assertTrue(main.findViewById(R.id.native_ad_container) instanceof FrameLayout);
    }

    @Test
    public void theHubShowsNowShowingCardsWithGenresAndATapOpensTheDetail() throws Exception {
        CODELAB_MainActivity main = Robolectric.buildActivity(CODELAB_MainActivity.class).setup().get();
        // The hub must have received and kept ten now-showing movies before any card can be
        // checked.
        waitFor(() -> main.movies.size() == 10);
        assertTrue(LookupTable.isLoaded());
        View card = main.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        Movie first = main.movies.get(0);
        assertEquals(first.getTitle(), ((TextView) card.findViewById(R.id.text_view_title_show_card)).getText().toString());
        // The rating shows one decimal followed by a star, so 8.4 becomes "8.4★".
        assertEquals(String.format("%.1f", first.getRating()) + "★", ((TextView) card.findViewById(R.id.text_view_rating_show_card)).getText().toString());
        // The genre line joins the names of the first two genre ids with a comma and a space.
        assertEquals(LookupTable.nameOf(first.getGenreIds().get(0)) + ", " + LookupTable.nameOf(first.getGenreIds().get(1)),
                ((TextView) card.findViewById(R.id.text_view_genre_show_card)).getText().toString());

        card.performClick();
        // Lets the main-thread work that the click posts run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(first.getId().intValue(), shadowOf(main).getNextStartedActivity().getIntExtra("movie_id", -1));
    }

    @Test
    public void genresSkipUnknownIdsAndTheRatingHidesWhenMissingOrZero() {
        CODELAB_MainActivity main = Robolectric.buildActivity(CODELAB_MainActivity.class).setup().get();
        // The genre table is static and outlives a single test, so it is cleared before only two
        // genres are loaded.
        LookupTable.idToName = null;
        List<Movie> movies = new ArrayList<>();
        // The first movie has a null rating and genre ids 28, an unknown 4242, null and 18. The
        // second has rating 0.0 and only the unknown id.
        movies.add(new Movie(1, 1, false, null, "A", 1.0, "/a", "en", "A", Arrays.asList(28, 4242, null, 18), "/b", false, "", ""));
        movies.add(new Movie(1, 2, false, 0.0, "B", 1.0, "/a", "en", "B", Arrays.asList(4242), "/b", false, "", ""));
        LookupTable.load(new com.google.gson.Gson().fromJson("[{\"id\":28,\"name\":\"Action\"},{\"id\":18,\"name\":\"Drama\"}]",
                new com.google.gson.reflect.TypeToken<List<unnamed.IdName>>() { }.getType()));
        ShowListAdapter adapter = new ShowListAdapter(main, movies);
        for (int i = 0; i < 2; i++) {
            ShowListAdapter.ShowViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(View.GONE, holder.ratingText.getVisibility());
            // Unknown and null ids are skipped, so the first card reads "Action, Drama" and the
            // second is empty. Both hide the rating.
            assertEquals(i == 0 ? "Action, Drama" : "", holder.genreText.getText().toString());
        }
    }

    @Test
    public void theDetailScreenShowsTheMovieAndItsCastAndStaysEmptyForAnUnknownId() throws Exception {
        CODELAB_MovieDetailActivity detail = Robolectric.buildActivity(CODELAB_MovieDetailActivity.class,
                new Intent().putExtra("movie_id", 102)).setup().get();
        // Title and cast arrive from two separate calls, so the test waits until both are filled.
        waitFor(() -> !text(detail, R.id.text_view_cast_detail).isEmpty() && !text(detail, R.id.text_view_title_detail).isEmpty());
        assertEquals("The Crimson Orchard", text(detail, R.id.text_view_title_detail));
        assertEquals("The Crimson Orchard", detail.getTitle().toString());
        assertEquals("A story about the crimson orchard.", text(detail, R.id.text_view_overview_detail));
        assertEquals("5.4★", text(detail, R.id.text_view_rating_detail));
        assertEquals("2026-02-02", text(detail, R.id.text_view_release_date_detail));
        // Three cast entries, one per line.
        assertEquals(3, text(detail, R.id.text_view_cast_detail).split("\n").length);
        assertTrue(text(detail, R.id.text_view_cast_detail).startsWith("Ben Tanaka as "));

        CODELAB_MovieDetailActivity unknown = Robolectric.buildActivity(CODELAB_MovieDetailActivity.class,
                new Intent().putExtra("movie_id", 9999)).setup().get();
        // For id 9999 the test waits until both Retrofit calls have run, then idles so any
        // callbacks land, and expects the fields to stay empty.
        waitFor(() -> unknown.movieCall.isExecuted() && unknown.creditsCall.isExecuted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(unknown, R.id.text_view_title_detail));
        assertEquals("", text(unknown, R.id.text_view_cast_detail));
    }
}
