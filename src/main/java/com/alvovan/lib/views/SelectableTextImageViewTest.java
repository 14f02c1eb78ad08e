/*
 * A FrameLayout wrapping an inflated card with an image, a text and a selection marker; the image
 * attribute is required. Each click toggles drawflag and shows or hides the marker. INVISIBLE
 * keeps the marker's space, so the layout does not shift. removeSelection and setSelection set the
 * state directly, without a click.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvovan.lib.R;

public class SelectableTextImageViewTest extends FrameLayout {

    private int image;
    private String text;
    private boolean drawflag;
    private View selected;
    public SelectableTextImageViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);

        extractAttributes(context, attrs);
        init();
    }

    private void extractAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SelectableTextImageView,
                0, 0);

        // An exception while reading is swallowed, leaving image at 0 or text null.
        try {
            image = a.getResourceId(R.styleable.SelectableTextImageView_stiv_image, 0);
        } catch (Exception e ) {
        }
        try {
            text = a.getString(R.styleable.SelectableTextImageView_stiv_text);
        } catch (Exception e) {
        }

        a.recycle();
    }

    private void init() {
        // Construction fails when stiv_image is missing or resolves to 0.
        if (image == 0) throw new RuntimeException("No image attribute");

        // Not attached to any parent yet, getRootView returns this view, so this FrameLayout
        // supplies the layout params and addView below attaches the card.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_selectable_text_image, (ViewGroup) getRootView(), false);

        ((ImageView) view.findViewById(R.id.view_image)).setImageResource(image);
        ((TextView) view.findViewById(R.id.view_text)).setText(text);
        // May be null if the layout lacks the id, which is why each state change checks it.
        selected = view.findViewById(R.id.view_selected);

        addView(view);
        setOnClickListener(v -> clicked());

    }

    private void clicked() {
        drawflag = !drawflag;
        if (selected != null) {
            selected.setVisibility(drawflag ? VISIBLE : INVISIBLE);
        }
    }

    public void removeSelection() {
        drawflag = false;
        if (selected != null) {
            selected.setVisibility(INVISIBLE);
        }
    }

    public void setSelection() {
        drawflag = true;
        if (selected != null) {
            selected.setVisibility(VISIBLE);
        }
    }

}
