/*
 * Window helpers that take an Activity and do nothing when it is null: one sets immersive flags on
 * the decor view, and the other hides the keyboard of the focused view.
 */
package com.alvovan.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiHelper {

    /**
     * Immersive full screen: no status or navigation bar until the user swipes them in.
     */
    public static void hideNavigationBarAndEnableFullscreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // The LAYOUT flags lay content out as if the bars were absent, so the content does not
        // shift; IMMERSIVE_STICKY lets bars the user swipes in hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Without a focused view there is no window token, so nothing is hidden.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
