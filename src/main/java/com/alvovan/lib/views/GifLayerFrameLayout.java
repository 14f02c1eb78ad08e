/*
 * FrameLayout that can only be built from code; its invalidate and setVisibility overrides just
 * call the FrameLayout versions.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.widget.FrameLayout;

public class GifLayerFrameLayout extends FrameLayout {
    public GifLayerFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
