/*
 * Static helpers that log errors through Timber as "TAG: message". reportErrorWithToast also shows
 * a generic retry toast and sends the same text to the application's remote log under
 * SOMETHING_WENT_WRONG.
 */
package com.alvovan.lib.activities;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;

import timber.log.Timber;

public class Logger {
    public static void e(String TAG, String message) {
        Timber.e(getLogMessage(TAG, message));
    }

    private static String getLogMessage(String TAG, String message) {
        return TAG + ": " + message;
    }

    public static void reportErrorWithToast(String TAG, String message) {
        e(TAG, message);
        AlvoVanApplication.showToast(R.string.error_please_try_again_later);
        AlvoVanApplication.getApplicationInstance().remoteLog("SOMETHING_WENT_WRONG", TAG + ": " + message);
    }
}
