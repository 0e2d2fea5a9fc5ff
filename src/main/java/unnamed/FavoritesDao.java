/*
 * Stores and reads favourite movies and TV shows in two SQLite tables, one row per id with its
 * poster path and name. Every method opens its own DatabaseHelper connection and closes it before
 * returning, so no database state is held between calls. The add and remove methods first call the
 * matching is-favorite check, which opens a second connection, and only then insert or delete. A
 * null id turns the add and remove methods into no-ops and makes the checks return false; the two
 * list readers take no id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDao {
    public static void addMovieFavorite(Context context, Integer id, String posterPath, String name) {
        if (id != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            // The existence check runs before the insert, so adding an id that is already saved
            // leaves the table unchanged; the check opens and closes its own readable connection
            // while this writable one stays open.
            if (!isMovieFavorite(context, id)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("movie_id", id);
                contentValues.put("poster_path", posterPath);
                contentValues.put("name", name);
                writableDatabase.insert("FavouriteMoviesTable", null, contentValues);
            }
            // Closed on both paths, whether or not a row was inserted.
            writableDatabase.close();
        }
    }

    /**
     * Same flow as addMovieFavorite, but against the TV show table and its tv_show_id column.
     */
    public static void addTvShowFavorite(Context context, Integer id, String posterPath, String name) {
        if (id != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            if (!isTvShowFavorite(context, id)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("tv_show_id", id);
                contentValues.put("poster_path", posterPath);
                contentValues.put("name", name);
                writableDatabase.insert("FavouriteTVShowsTable", null, contentValues);
            }
            writableDatabase.close();
        }
    }

    public static void removeMovieFavorite(Context context, Integer id) {
        if (id != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            // Because the check is true only for exactly one matching row, the delete runs only in
            // that case.
            if (isMovieFavorite(context, id)) {
                writableDatabase.delete("FavouriteMoviesTable", "movie_id = " + id, null);
            }
            writableDatabase.close();
        }
    }

    public static void removeTvShowFavorite(Context context, Integer id) {
        if (id != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            if (isTvShowFavorite(context, id)) {
                writableDatabase.delete("FavouriteTVShowsTable", "tv_show_id = " + id, null);
            }
            writableDatabase.close();
        }
    }

    public static boolean isMovieFavorite(Context context, Integer id) {
        if (id == null) {
            return false;
        }
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        Cursor query = readableDatabase.query("FavouriteMoviesTable", null, "movie_id = " + id, null, null, null, null);
        boolean favorite = false;
        // An id counts as a favourite only when exactly one row matches; zero rows or several rows
        // both give false.
        if (query.getCount() == 1) {
            favorite = true;
        }
        query.close();
        readableDatabase.close();
        return favorite;
    }

    /**
     * TV show counterpart of isMovieFavorite, with the same exactly-one-row rule.
     */
    public static boolean isTvShowFavorite(Context context, Integer id) {
        if (id == null) {
            return false;
        }
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        Cursor query = readableDatabase.query("FavouriteTVShowsTable", null, "tv_show_id = " + id, null, null, null, null);
        boolean favorite = false;
        if (query.getCount() == 1) {
            favorite = true;
        }
        query.close();
        readableDatabase.close();
        return favorite;
    }

    public static List<Movie> getFavoriteMovies(Context context) {
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        List<Movie> movies = new ArrayList<>();
        // Sorted by the table's own id column, highest first, not by movie_id.
        Cursor query = readableDatabase.query("FavouriteMoviesTable", null, null, null, null, null, "id DESC");
        while (query.moveToNext()) {
            // getColumnIndex returns -1 for a missing column, so these reads need all three
            // columns to exist in the table.
            int movieId = query.getInt(query.getColumnIndex("movie_id"));
            String posterPath = query.getString(query.getColumnIndex("poster_path"));
            String name = query.getString(query.getColumnIndex("name"));
            // Only the id, name and poster path are stored, so every other Movie constructor
            // argument is null and the returned objects are partial.
            Movie movie = new Movie(null, movieId, null, null, name, null, posterPath, null, null, null, null, null, null, null);
            movies.add(movie);
        }
        query.close();
        readableDatabase.close();
        // An empty table gives an empty list, never null.
        return movies;
    }

    public static List<TvShow> getFavoriteTvShows(Context context) {
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        List<TvShow> tvShows = new ArrayList<>();
        Cursor query = readableDatabase.query("FavouriteTVShowsTable", null, null, null, null, null, "id DESC");
        while (query.moveToNext()) {
            int tvShowId = query.getInt(query.getColumnIndex("tv_show_id"));
            String posterPath = query.getString(query.getColumnIndex("poster_path"));
            String name = query.getString(query.getColumnIndex("name"));
            // Same partial construction for TvShow: only the id, name and poster path are set.
            TvShow tvShow = new TvShow(null, tvShowId, name, null, null, posterPath, null, null, null, null, null, null, null);
            tvShows.add(tvShow);
        }
        query.close();
        readableDatabase.close();
        return tvShows;
    }
}
