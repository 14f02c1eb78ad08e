/*
 * Computes its own image matrix from the view size, the drawable and the two offsets; setFrame,
 * setImageDrawable and setOffset each recompute it, so a change to any of them repositions the
 * crop.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fills the view like a center crop, but the cut is placed by the offsets: 0 keeps the image's
 * left (top) edge, 1 its right (bottom) edge, 0.5 centres it.
 */
public class DirectionalCropImage extends AppCompatImageView {

    private float horizontalOffset = 0.5f;
    private float verticalOffset = 0.5f;

    public DirectionalCropImage(Context context) {
        super(context);
        // MATRIX makes the view draw with the matrix that updateMatrix sets.
        setScaleType(ScaleType.MATRIX);
    }

    public DirectionalCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOffset(float horizontal, float vertical) {
        horizontalOffset = horizontal;
        verticalOffset = vertical;
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Runs after super, so getWidth and getHeight already give the new size.
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or for a drawable without an intrinsic size, the matrix is left
        // unchanged.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes the image cover both sides: a 200x100 image in a 100x100 view
        // gets scale 1 and stays 200x100.
        float scale = Math.max((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The overflow is zero or negative: in that example it is 100 - 200 = -100, so an offset
        // of 0.5 shifts the image by -50 and an offset of 1 shifts it by -100, showing the right
        // edge.
        matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) * horizontalOffset,
                (viewHeight - drawable.getIntrinsicHeight() * scale) * verticalOffset);
        setImageMatrix(matrix);
    }
}
