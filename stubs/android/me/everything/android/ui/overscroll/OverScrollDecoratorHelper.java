// Stand-in for overscroll-decor's OverScrollDecoratorHelper (not served by the registry). The library
// swaps the edge glow for an elastic bounce, a drawing effect only: here the views keep the platform's
// own edge effect.
package me.everything.android.ui.overscroll;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
    }

    public static void setUpOverScroll(ScrollView scrollView) {
    }
}
