/*
 * Specialises the generic wheel to age groups: each item pairs a display name with an id, and the
 * wheel shows the name.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picks an age group.
 */
public class AgeWheelView extends WheelView<AgeWheelView.AgeValue> {

    public static class AgeValue {
        public String name;
        public int id;

        public AgeValue(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    public AgeWheelView(Context context) {
        super(context);
    }

    public AgeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String label(AgeValue item) {
        // The id is not shown on the wheel.
        return item.name;
    }
}
