/*
 * Wraps one named SharedPreferences file with typed getters and setters. Each put opens an editor,
 * writes one key and applies it, so values are visible in memory at once while the disk write
 * happens in the background.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(Context context, String prefName) {
        // The field is always null at construction, so the preferences are always looked up.
        if (prefs == null)
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in this file, including any stored tokens.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }


    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Returns the default when the key is missing; a non-string value under the key throws
     * ClassCastException.
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A null value removes the key, as SharedPreferences.Editor does.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
