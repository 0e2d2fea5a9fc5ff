/*
 * Opens or creates favourites.db at version 1. On first creation it makes two tables, one for
 * movies and one for TV shows, each with an auto id, the item's id, a poster path and a name.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database of favorite movies and TV shows.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "favourites.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE FavouriteMoviesTable (id INTEGER PRIMARY KEY AUTOINCREMENT, movie_id INTEGER, poster_path TEXT, name TEXT)");
        db.execSQL("CREATE TABLE FavouriteTVShowsTable (id INTEGER PRIMARY KEY AUTOINCREMENT, tv_show_id INTEGER, poster_path TEXT, name TEXT)");
    }

    /**
     * This is empty, so raising DATABASE_VERSION keeps the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
