/*
 * Checks the favorites store for movies and TV shows, working against the Robolectric application
 * context. Adding an id twice keeps one entry, lists put the newest entry first, and removal
 * deletes only the given id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDaoTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moviesAreAddedOncePerIdListedNewestFirstAndRemoved() {
        FavoritesDao.addMovieFavorite(context, 7, "/p7.jpg", "Seven");
        FavoritesDao.addMovieFavorite(context, 3, "/p3.jpg", "Three");
        // Adding an id that is already stored changes nothing: the count stays 2, and Seven does
        // not move to the front.
        FavoritesDao.addMovieFavorite(context, 7, "/p7.jpg", "Seven");
        assertTrue(FavoritesDao.isMovieFavorite(context, 7));
        assertEquals(2, FavoritesDao.getFavoriteMovies(context).size());
        // Three was added after the first Seven, so it comes first.
        assertEquals("Three", FavoritesDao.getFavoriteMovies(context).get(0).getTitle());
        assertEquals("/p7.jpg", FavoritesDao.getFavoriteMovies(context).get(1).getPosterPath());

        FavoritesDao.removeMovieFavorite(context, 7);
        assertFalse(FavoritesDao.isMovieFavorite(context, 7));
        // After Seven is removed, only Three is left, at the front.
        assertEquals(3, FavoritesDao.getFavoriteMovies(context).get(0).getId().intValue());
        assertEquals(1, FavoritesDao.getFavoriteMovies(context).size());
    }

    @Test
    public void tvShowsAreAddedOncePerIdListedNewestFirstAndRemoved() {
        FavoritesDao.addTvShowFavorite(context, 20, "/t20.jpg", "Twenty");
        FavoritesDao.addTvShowFavorite(context, 21, "/t21.jpg", "Twenty-one");
        // Re-adding id 20 leaves it behind 21, which was added later.
        FavoritesDao.addTvShowFavorite(context, 20, "/t20.jpg", "Twenty");
        assertEquals(2, FavoritesDao.getFavoriteTvShows(context).size());
        assertEquals("Twenty-one", FavoritesDao.getFavoriteTvShows(context).get(0).getName());

        // Removal is by id, and id 20 stays stored.
        FavoritesDao.removeTvShowFavorite(context, 21);
        assertFalse(FavoritesDao.isTvShowFavorite(context, 21));
        assertTrue(FavoritesDao.isTvShowFavorite(context, 20));
        assertEquals(1, FavoritesDao.getFavoriteTvShows(context).size());
    }
}
