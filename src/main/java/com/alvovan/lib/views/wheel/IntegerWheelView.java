/*
 * Shows Integer items on the wheel, each row labelled with the number's decimal text; scrolling,
 * selection and drawing all come from WheelView.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picks a number, such as a year.
 */
public class IntegerWheelView extends WheelView<Integer> {

    public IntegerWheelView(Context context) {
        super(context);
    }

    public IntegerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String label(Integer item) {
        return String.valueOf(item);
    }
}
