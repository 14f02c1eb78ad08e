// Stand-in for RoundKornerLayout's RoundKornerRelativeLayout (not served by the registry): a RelativeLayout
// that clips its children to the outline of its background, so a rounded background gives rounded corners.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {
    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
