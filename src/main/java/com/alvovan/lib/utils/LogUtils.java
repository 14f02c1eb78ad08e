/*
 * Logs debug and error lines to logcat under one tag.
 */
package com.alvovan.lib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "AlvoVan";

    public static void log(String message) {
        // valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
