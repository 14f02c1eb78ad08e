package com.alvovan.lib.utils;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;

import com.alvovan.lib.application.AlvoVanApplication;

public class AppUtils {

    public static float convertDpToPixel(float dp) {
        return convertDpToPixel(dp, AlvoVanApplication.getAppContext().getResources());
    }

    public static boolean isEmailValid(String email) {
        // Null or empty input is rejected before the pattern is applied.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * This method converts density independent pixels to device specific
     * pixels.
     *
     * @param dp the dp
     * @param resources the resources
     * @return A float value to represent px equivalent to dp depending on
     *         device density
     */
    public static float convertDpToPixel(float dp, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi / 160. For example, 10dp at 480 dpi gives 30px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static boolean isNetworkAvailable(final ConnectivityManager connectivityManager) {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no default network, which counts as
        // unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
