/*
 * Screen helpers: measuring the display, converting dp to pixels, scaling a size toward the
 * screen, and a cached tablet check read from a boolean resource.
 */
package com.alvovan.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;

@SuppressWarnings("deprecation")
public class DisplayUtils {

    public static Point getDisplaySize(Context context) {
        Point displaySize = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // From API 17 the real size includes system bars; older versions report only the app's
            // usable area. Without a window manager the point stays at 0x0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                wm.getDefaultDisplay().getRealSize(displaySize);
            } else {
                wm.getDefaultDisplay().getSize(displaySize);
            }
        }
        return displaySize;
    }

    public static float dp2Px(float dp) {
        Resources res = Resources.getSystem();
        // Uses system resources, so it ignores any app-level density override; the added 0.5 makes
        // a later cast to int round rather than truncate.
        return (dp * res.getDisplayMetrics().density) + 0.5f;
    }

    public static Point scaleToFit(int w, int h,
                                   Point displaySize, float ratio) {
        float ar = (float) w / h; // save ar for future calculation
        int width = w;
        int height = h;
        // Example: a 1000x600 display with ratio 1 gives limits 1000 and 600; a 100x50 size has ar
        // 2, so the first branch makes it 300x600.
        int maxWidth = (int) (displaySize.x / ratio);
        int maxHeight = (int) (displaySize.y / ratio);
        // Only sizes smaller than the limits in both directions are changed; anything else is
        // returned as given.
        if ((width < maxWidth) && (height < maxHeight)) {
            if (maxWidth > maxHeight) {
                // height is limiting
                LogUtils.log("set new height ar=" + ar);
                width = (int) (maxHeight / ar);
                LogUtils.log("setted as " + width + "X" + maxHeight);
                height = maxHeight;

            } else {
                // width is limiting
                LogUtils.log("set new height #2 ar=" + ar);
                height = (int) (maxWidth * ar);
                LogUtils.log("setted as " + maxWidth + "X" + height);
                width = maxWidth;

            }
        }
        return new Point(width, height);
    }

    /**
     * Null until the first isTablet call reads the resource; after that the cached value is
     * returned.
     */
    private static Boolean isTablet;

    public static boolean isTablet() {
        if (isTablet != null) return isTablet;

        return isTablet = AlvoVanApplication.getApplicationInstance().getResources().getBoolean(R.bool.isTablet);
    }
}
