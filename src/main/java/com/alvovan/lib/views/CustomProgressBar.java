package com.alvovan.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner, with an optional message under it, over whatever it covers. While shown it takes the
 * touches meant for the views behind it.
 */
public class CustomProgressBar extends FrameLayout {

    private ProgressBar spinner;
    private TextView message;

    public CustomProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        column.addView(spinner);
        column.addView(message);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        message.setVisibility(GONE);
        spinner.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void show(String text) {
        show();
        message.setText(text);
        message.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Hides the spinner and the message but keeps this view, and its background, in place.
     */
    public void stop() {
        spinner.setVisibility(GONE);
        message.setVisibility(GONE);
    }
}
