/*
 * Wraps the favourites table in a lazily opened SQLiteDatabase. Every query goes through
 * getDatabase, which opens the file at the database path and creates the table if it is missing,
 * so calls work whether or not the bundled copy has arrived. openDatabase and checkDatabase let
 * the splash flow learn whether the copy exists and prepare its folder. refresh then prunes rows
 * whose image files were deleted, after which getCount reports what is left.
 */
package com.movie.effect.photo.editor.fx3d.hd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * The favourite photos, one row per saved image path, in the table favourites of the database
 * FlowerCrowndb.sql, which Splash_screen copies from the assets into the app's database path.
 */
public class DatabaseHelper {

    public static final String DATABASE_NAME = "FlowerCrowndb.sql";
    static final String TABLE_FAVOURITES = "favourites";
    static final String COLUMN_IMAGE_PATH = "image_path";

    private final Context context;
    private SQLiteDatabase database;

    /**
     * Keeps the context only, so it can be made before an activity is attached.
     */
    public DatabaseHelper(Context context) {
        this.context = context;
    }

    static File getDatabaseFile(Context context) {
        return context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * Opens the copied database. While it is not there yet only its folder is made, so the copy
     * can be written.
     */
    public void openDatabase() {
        File file = getDatabaseFile(context);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            return;
        }
        getDatabase();
    }

    /**
     * Whether the database file is there.
     */
    public boolean checkDatabase() {
        return getDatabaseFile(context).exists();
    }

    /**
     * The open database; made with an empty favourites table when it was never copied.
     */
    private SQLiteDatabase getDatabase() {
        // Opens again when the handle was never made or has been closed; otherwise the same handle
        // serves every later call.
        if (database == null || !database.isOpen()) {
            File file = getDatabaseFile(context);
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            // IF NOT EXISTS leaves a copied table and its rows untouched.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FAVOURITES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_IMAGE_PATH + " TEXT)");
        }
        return database;
    }

    /**
     * Drops the favourites whose file is gone.
     */
    public void refresh() {
        // Paths are collected first and deleted only after the cursor is closed, so the table is
        // not changed while it is being read.
        ArrayList<String> gone = new ArrayList<>();
        Cursor cursor = getImageCursor();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_PATH));
                // For example, a favourite whose photo was deleted from storage is collected here
                // and then removed below.
                if (!new File(path).exists()) {
                    gone.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        for (String path : gone) {
            removeFavourite(path);
        }
    }

    /**
     * The number of favourites left, read after refresh.
     */
    public long getCount() {
        return getFavouriteCount();
    }

    /**
     * Every favourite, oldest first, with the column image_path.
     */
    public Cursor getImageCursor() {
        return getDatabase().rawQuery("SELECT * FROM " + TABLE_FAVOURITES + " ORDER BY id", null);
    }

    /**
     * Stores path as a favourite; the first argument is not used.
     */
    public void addFavourite(String unused, String path) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_IMAGE_PATH, path);
        // No uniqueness is enforced, so adding the same path twice gives two rows; removeFavourite
        // deletes all of them.
        getDatabase().insert(TABLE_FAVOURITES, null, values);
    }

    public void removeFavourite(String path) {
        getDatabase().delete(TABLE_FAVOURITES, COLUMN_IMAGE_PATH + " = ?", new String[]{path});
    }

    /**
     * The stored path when path is a favourite, null otherwise.
     */
    public String getFavouritePath(String path) {
        // The path is bound as an argument, so quotes in a file name need no escaping.
        Cursor cursor = getDatabase().rawQuery("SELECT " + COLUMN_IMAGE_PATH + " FROM " + TABLE_FAVOURITES + " WHERE " + COLUMN_IMAGE_PATH + " = ?", new String[]{path});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public long getFavouriteCount() {
        // Counts the rows with a COUNT query, without reading them.
        return android.database.DatabaseUtils.queryNumEntries(getDatabase(), TABLE_FAVOURITES);
    }
}
