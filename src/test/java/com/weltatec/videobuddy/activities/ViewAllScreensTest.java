/*
 * Robolectric tests for the movie and TV list screens against the stub server. A screen's page
 * field holds the next page to request, so page > 1 means the first page arrived and page 3 means
 * two pages loaded. server.requests records each request URL, and failNext makes the server fail
 * that many upcoming answers. Together they let the tests count retries, check paging as the grid
 * scrolls, check that entries without title or poster are skipped, and check favorites, the banner
 * and card taps.
 */
package com.weltatec.videobuddy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videobuddy.video.movie.downloader.R;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.FavoritesDao;
import unnamed.Movie;
import unnamed.RetrofitClient;
import unnamed.TvShow;

@RunWith(RobolectricTestRunner.class)
public class ViewAllScreensTest extends StubServerTestBase {
    static <T extends Activity> T open(Class<T> screen, String extra, int type) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, type)).setup().get();
    }

    /**
     * Counts recorded request URLs that contain the given text, so a fragment such as "page=3"
     * matches any list.
     */
    static long requestsFor(String list) {
        return server.requests.stream().filter(r -> r.contains(list)).count();
    }

    @Test
    public void eachMovieKindHasItsTitleAndFirstPage() throws Exception {
        String[] lists = {"now_playing", "popular", "upcoming", "top_rated"};
        int[] titles = {R.string.now_showing_movies, R.string.popular_movies, R.string.upcoming_movies, R.string.top_rated_movies};
        for (int type = 1; type <= 4; type++) {
            CODELAB_ViewAllMoviesActivity screen = open(CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", type);
            waitFor(() -> screen.page > 1);
            assertEquals(screen.getString(titles[type - 1]), screen.getTitle().toString());
            // Each kind must request its own list with page 1 and region US, and the type number
            // selects the list: 1 is now_playing and 4 is top_rated.
            assertTrue(server.requests.contains("/3/movie/" + lists[type - 1] + "?api_key=YOUR_MOVIE_DB_API_KEY&page=1&region=US"));
            assertEquals(3, ((GridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void moviePagesLoadAsTheGridScrollsUntilTheLastAndSkipIncompleteItems() throws Exception {
        CODELAB_ViewAllMoviesActivity screen = open(CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", 1);
        // Page 1 (one item without poster skipped) doesn't fill the grid, so page 2 follows.
        waitFor(() -> screen.movies.size() == 18);
        // Page 3 means pages 1 and 2 were needed to reach the 18 kept movies.
        assertEquals(3, screen.page);
        for (Movie movie : screen.movies) {
            assertTrue(movie.getPosterPath() != null && movie.getTitle() != null);
        }
        // Scrolling near the end asks for page 3, which is the last one: 23 movies in all.
        screen.recyclerView.scrollToPosition(17);
        waitFor(() -> screen.lastPageReached);
        assertEquals(23, screen.movies.size());
        // Scrolling away and back to the end must not ask again once the last page arrived: one
        // page=3 request, and page stays 3.
        screen.recyclerView.scrollToPosition(0);
        screen.recyclerView.scrollToPosition(22);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, requestsFor("page=3"));
        assertEquals(3, screen.page);
    }

    @Test
    public void aNonSuccessAnswerIsAskedAgainAndAnUnknownKindFinishes() throws Exception {
        // The first two answers fail, so page 1 is asked for three times, twice failing and once
        // succeeding.
        server.failNext.set(2);
        CODELAB_ViewAllTVShowsActivity screen = open(CODELAB_ViewAllTVShowsActivity.class, "type_view_all_tv_shows", 3);
        waitFor(() -> screen.page == 3);
        assertEquals(3, requestsFor("tv/popular?api_key=YOUR_MOVIE_DB_API_KEY&page=1"));
        assertEquals(screen.getString(R.string.popular_tv_shows), screen.getTitle().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.requests.clear();
        // An unknown type (-1) finishes the screen before any request is sent, so the cleared
        // request log stays empty.
        assertTrue(open(CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", -1).isFinishing());
        assertTrue(open(CODELAB_ViewAllTVShowsActivity.class, "type_view_all_tv_shows", -1).isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aPageThatKeepsFailingIsTriedThreeTimesThenReportedAndAskedForAgainOnScroll() throws Exception {
        CODELAB_ViewAllMoviesActivity screen = open(CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", 1);
        waitFor(() -> screen.page == 3);
        // Every answer now fails. Page 3 is tried three times and then reported with the
        // load_failed toast.
        server.failNext.set(1000);
        screen.recyclerView.scrollToPosition(17);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, requestsFor("page=3"));
        assertEquals(screen.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());

        // After failures stop, scrolling away and back asks for the page again and the list
        // completes to 23.
        server.failNext.set(0);
        screen.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.recyclerView.scrollToPosition(17);
        waitFor(() -> screen.lastPageReached);
        assertEquals(23, screen.movies.size());
    }

    @Test
    public void aNetworkFailureIsReportedButACancelledLoadIsNot() throws Exception {
        ActivityController<CODELAB_ViewAllTVShowsActivity> leaving = Robolectric.buildActivity(
                CODELAB_ViewAllTVShowsActivity.class, new Intent().putExtra("type_view_all_tv_shows", 2)).setup();
        // Destroying the screen cancels its first load, and a cancelled call must not show a
        // toast.
        leaving.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ShadowToast.shownToastCount());

        // The socket is closed at the end of the try block, so nothing listens on that port. The
        // instance is reset so the next screen builds Retrofit with this base URL.
        try (ServerSocket closed = new ServerSocket(0)) {
            RetrofitClient.baseUrl = "http://localhost:" + closed.getLocalPort() + "/3/";
        }
        RetrofitClient.instance = null;
        CODELAB_ViewAllTVShowsActivity screen = open(CODELAB_ViewAllTVShowsActivity.class, "type_view_all_tv_shows", 2);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(screen.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.tvShows.isEmpty());
    }

    @Test
    public void tvShowsWithoutNameOrPosterAreSkippedAndTheBannerSlotIsFilled() throws Exception {
        CODELAB_ViewAllTVShowsActivity screen = open(CODELAB_ViewAllTVShowsActivity.class, "type_view_all_tv_shows", 1);
        // Page 1 has one show without name and one without poster; page 2 has none.
        waitFor(() -> screen.page == 3);
        // Two pages with two shows skipped leave 18.
        assertEquals(18, screen.tvShows.size());
        for (TvShow tvShow : screen.tvShows) {
            assertTrue(tvShow.getName() != null && tvShow.getPosterPath() != null);
        }
        LinearLayout banner = screen.findViewById(R.id.banner_container);
        // The banner slot is filled asynchronously, so the test waits for its single child.
        waitFor(() -> banner.getChildCount() == 1);
    }

    @Test
    public void favoriteButtonsStoreTheItemAndCardsBoundLaterShowIt() throws Exception {
        CODELAB_ViewAllMoviesActivity movies = open(CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", 2);
        waitFor(() -> movies.page > 1);
        RecyclerView.ViewHolder card = movies.recyclerView.findViewHolderForAdapterPosition(0);
        // A tap stores the favorite at once and disables the button without a rebind.
        card.itemView.findViewById(R.id.image_button_fav_show_card).performClick();
        assertTrue(FavoritesDao.isMovieFavorite(movies, movies.movies.get(0).getId()));
        assertFalse(card.itemView.findViewById(R.id.image_button_fav_show_card).isEnabled());

        CODELAB_ViewAllTVShowsActivity shows = open(CODELAB_ViewAllTVShowsActivity.class, "type_view_all_tv_shows", 4);
        waitFor(() -> shows.page > 1);
        // The favorite is stored outside the adapter, so only a rebind through
        // notifyDataSetChanged shows it: card 1 is disabled and card 0 stays enabled.
        FavoritesDao.addTvShowFavorite(shows, shows.tvShows.get(1).getId(), null, null);
        shows.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(shows.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_button_fav_show_card).isEnabled());
        assertTrue(shows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_button_fav_show_card).isEnabled());
        shows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_button_fav_show_card).performClick();
        assertTrue(FavoritesDao.isTvShowFavorite(shows, shows.tvShows.get(0).getId()));
    }

    @Test
    public void tappingAMovieCardOpensItsDetailAfterTheInterstitial() throws Exception {
        CODELAB_ViewAllMoviesActivity screen = open(CODELAB_ViewAllMoviesActivity.class, "type_view_all_movies", 3);
        waitFor(() -> screen.page > 1);
        // Idling one second lets the interstitial step finish before the detail intent, which
        // carries the tapped movie's id, is checked.
        screen.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CODELAB_MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(screen.movies.get(2).getId().intValue(), detail.getIntExtra("movie_id", -1));
    }
}
