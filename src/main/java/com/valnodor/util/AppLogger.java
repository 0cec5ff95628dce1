package com.valnodor.util;

import android.util.Log;

/**
 * Writes the app's request and response traces to logcat under the caller's tag.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
