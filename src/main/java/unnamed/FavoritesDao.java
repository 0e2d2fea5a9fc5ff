package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDao {
    /**
     * A null id does nothing; a duplicate id is skipped, so each id gets at most one row.
     */
    public static void addMovieFavorite(Context context, Integer num, String str, String str2) {
        if (num != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            // The existence check opens its own connection while the writable one is held open.
            if (!isMovieFavorite(context, num)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("movie_id", num);
                contentValues.put("poster_path", str);
                contentValues.put("name", str2);
                writableDatabase.insert("FavouriteMoviesTable", null, contentValues);
            }
            writableDatabase.close();
        }
    }

    public static void addTvShowFavorite(Context context, Integer num, String str, String str2) {
        if (num != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            if (!isTvShowFavorite(context, num)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("tv_show_id", num);
                contentValues.put("poster_path", str);
                contentValues.put("name", str2);
                writableDatabase.insert("FavouriteTVShowsTable", null, contentValues);
            }
            writableDatabase.close();
        }
    }

    public static void removeMovieFavorite(Context context, Integer num) {
        if (num != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            if (isMovieFavorite(context, num)) {
                // The id is concatenated into the WHERE clause; this is acceptable only because it
                // is an Integer.
                writableDatabase.delete("FavouriteMoviesTable", "movie_id = " + num, null);
            }
            writableDatabase.close();
        }
    }

    public static void removeTvShowFavorite(Context context, Integer num) {
        if (num != null) {
            SQLiteDatabase writableDatabase = new DatabaseHelper(context).getWritableDatabase();
            if (isTvShowFavorite(context, num)) {
                writableDatabase.delete("FavouriteTVShowsTable", "tv_show_id = " + num, null);
            }
            writableDatabase.close();
        }
    }

    public static boolean isMovieFavorite(Context context, Integer num) {
        if (num == null) {
            return false;
        }
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        Cursor query = readableDatabase.query("FavouriteMoviesTable", null, "movie_id = " + num, null, null, null, null);
        boolean z = false;
        // An id counts as favorite only when exactly one row matches; two duplicate rows would
        // read as not favorite.
        if (query.getCount() == 1) {
            z = true;
        }
        query.close();
        readableDatabase.close();
        return z;
    }

    public static boolean isTvShowFavorite(Context context, Integer num) {
        if (num == null) {
            return false;
        }
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        Cursor query = readableDatabase.query("FavouriteTVShowsTable", null, "tv_show_id = " + num, null, null, null, null);
        boolean z = false;
        if (query.getCount() == 1) {
            z = true;
        }
        query.close();
        readableDatabase.close();
        return z;
    }

    public static List<Movie> getFavoriteMovies(Context context) {
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        // Newest first, ordered by the row's id column rather than the movie id.
        Cursor query = readableDatabase.query("FavouriteMoviesTable", null, null, null, null, null, "id DESC");
        while (query.moveToNext()) {
            int i = query.getInt(query.getColumnIndex("movie_id"));
            String string = query.getString(query.getColumnIndex("poster_path"));
            String string2 = query.getString(query.getColumnIndex("name"));
            // Only id, title and poster path are filled; the rest of the Movie is null.
            Movie movie = new Movie(null, Integer.valueOf(i), null, null, string2, null, string, null, null, null, null, null, null, null);
            arrayList.add(movie);
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    public static List<TvShow> getFavoriteTvShows(Context context) {
        SQLiteDatabase readableDatabase = new DatabaseHelper(context).getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        Cursor query = readableDatabase.query("FavouriteTVShowsTable", null, null, null, null, null, "id DESC");
        while (query.moveToNext()) {
            int i = query.getInt(query.getColumnIndex("tv_show_id"));
            String string = query.getString(query.getColumnIndex("poster_path"));
            String string2 = query.getString(query.getColumnIndex("name"));
            // Only id, name and poster path are restored; the other TvShow fields are null.
            TvShow tvShow = new TvShow(null, Integer.valueOf(i), string2, null, null, string, null, null, null, null, null, null, null);
            arrayList.add(tvShow);
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }
}
