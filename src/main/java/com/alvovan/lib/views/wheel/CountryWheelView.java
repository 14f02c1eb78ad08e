/*
 * Specialises the generic wheel to content languages: each item holds a display name, an id and a
 * description, and the wheel labels it by name alone.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picks a content language; description is the language's region.
 */
public class CountryWheelView extends WheelView<CountryWheelView.CountryValue> {

    public static class CountryValue {
        public String name;
        public int id;
        public String description;

        public CountryValue(String name, int id, String description) {
            this.name = name;
            this.id = id;
            this.description = description;
        }
    }

    public CountryWheelView(Context context) {
        super(context);
    }

    public CountryWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String label(CountryValue item) {
        // Items that share a name look the same on the wheel.
        return item.name;
    }
}
