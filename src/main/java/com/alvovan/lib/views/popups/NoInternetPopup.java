package com.alvovan.lib.views.popups;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alvovan.lib.R;

/**
 * Tells the user the connection is lost. One popup at a time: while it is shown, later calls do
 * nothing.
 */
public class NoInternetPopup {

    private static AlertDialog shown;

    public static void showPopup(Activity activity) {
        if (activity == null || activity.isFinishing() || (shown != null && shown.isShowing())) {
            return;
        }
        shown = new AlertDialog.Builder(activity)
                .setMessage(R.string.no_internet_connection)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
