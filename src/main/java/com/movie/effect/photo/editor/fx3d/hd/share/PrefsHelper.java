/*
 * Wraps one private SharedPreferences file behind static getters and setters keyed by string.
 * Every call reopens the same file by name, so values written from any screen are seen by all
 * others. Writes use apply. Reads fall back to fixed defaults instead of taking them as arguments.
 */
package com.movie.effect.photo.editor.fx3d.hd.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one preferences file. A missing key reads as 0, false or "".
 */
public class PrefsHelper {

    /**
     * Every key lives in this one file; renaming it would leave all earlier values unread.
     */
    private static final String PREFS_NAME = "movie_fx_prefs";
    /**
     * Index of the next link AdLinkLauncher opens.
     */
    public static final String KEY_LINK_INDEX = "link_index";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a put already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored value as text, whatever its type ("true" for a stored boolean true).
     */
    public static String getString(Context context, String key) {
        // getAll is used so a value stored under any type can be read: an int 3 gives "3", a
        // missing key gives "".
        Object value = prefs(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Same as getString.
     */
    public static String getPref(Context context, String key) {
        return getString(context, key);
    }

    public static void removeValue(Context context, String key) {
        // After removal the typed getters return their defaults again: 0, false or "".
        prefs(context).edit().remove(key).apply();
    }
}
