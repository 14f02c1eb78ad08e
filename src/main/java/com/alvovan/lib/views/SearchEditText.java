/*
 * A single-line search field that draws a white-tinted search bitmap near its left edge and a
 * clear icon as the compound drawable on the loc side, which is right by default. It registers
 * itself as its own touch, focus and text-change listener. The public setOnTouchListener and
 * setOnFocusChangeListener only store outside listeners, which are called after its own handling.
 * The clear icon shows only while the field is focused and holds text. Tapping its strip empties
 * the text and notifies Listener.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alvovan.lib.R;
import com.alvovan.lib.utils.TextWatcherAdapter;

public class SearchEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {

    public interface Listener{
        public void didClearText();
    }

    public enum Location{
        /**
         * The index is the slot in getCompoundDrawables: left 0, top 1, right 2, bottom 3.
         */
        LEFT(0), RIGHT(2);
        Location(int idx){
            this.idx = idx;
        }
        final int idx;
    }

    Context mContext;
    Matrix drawMatrix;
    Bitmap searchBitmap;
    Paint bmpaint;
    /**
     * Scale for the search bitmap, set to 0.8 in the constructor before init uses it.
     */
    float imgscale;

    private Drawable clearIcon;
    private Location loc = Location.RIGHT;
    private Listener listener;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusChangeListener;

    public SearchEditText(final Context context) {
        this(context, null);
    }

    public SearchEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        imgscale = 0.8f;
        mContext = context;
        init();
    }

    private void init() {
        setSingleLine(true);
        setBackgroundResource(R.drawable.search_edit_text_background);
        setWillNotDraw(false);
        // Rasterised once at the drawable's intrinsic size and kept for every draw.
        searchBitmap = getBitmapFromVectorDrawable(R.drawable.ic_action_search);

        drawMatrix = new Matrix();
        drawMatrix.reset();
        drawMatrix.postScale(imgscale,imgscale);

        bmpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP keeps the bitmap's alpha and replaces its colour with the White resource.
        bmpaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.White),PorterDuff.Mode.SRC_ATOP));

        // Uses super because this class's own overrides only store outside listeners.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener(new TextWatcherAdapter(this, this));
        // initIcon runs before hiding. setClearIconVisible(false) then empties the loc slot, but
        // clearIcon keeps its reference for later display.
        initIcon();
        setClearIconVisible(false);
    }

    public Bitmap getBitmapFromVectorDrawable(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        // The bitmap is sized to the drawable's intrinsic width and height, and the drawable is
        // drawn across all of it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setDrawingHeight(bottom-top);
    }

    private void setDrawingHeight(int height){
        // Centres the scaled bitmap vertically. With height 100 and a 48px bitmap: 48*0.8=38.4,
        // cast to 38, and (100-38)*0.5 gives Y=31.
        int Y = (int)((height - (int)(searchBitmap.getHeight()*imgscale))*0.5f);
        drawMatrix.reset();
        drawMatrix.setScale(imgscale,imgscale);
        // A fixed 40px from the left edge, whatever the padding.
        int X = 40;
        drawMatrix.postTranslate(X,Y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (searchBitmap == null) {
            return;
        }
        canvas.drawBitmap(searchBitmap, drawMatrix, bmpaint);
    }

    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        touchListener = l;
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener f) {
        focusChangeListener = f;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Hit-testing happens only while the clear icon is in its slot.
        if (getDisplayedDrawable() != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // For RIGHT, the strip runs from width minus right padding minus icon width to the
            // full width. With width 600, padding 20 and an icon of 48, x runs from 532 to 600
            // over the full height.
            final int left = (loc == Location.LEFT) ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            final int right = (loc == Location.LEFT) ? getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());
            if (tappedX) {
                // Every event inside the strip is consumed, but the text is cleared only when the
                // finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (listener != null){
                        listener.didClearText();
                    }
                }
                return true;
            }
        }
        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }
        return false;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only if there is text.
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null)
            focusChangeListener.onFocusChange(v, hasFocus);
    }

    @Override
    public void onTextChanged(final String text) {
        // Text changes while unfocused, such as setText from code, do not show the icon.
        if (isFocused()) {
            setClearIconVisible(!TextUtils.isEmpty(text));
        }
    }

    @Override
    public void setCompoundDrawables(final Drawable left, final Drawable top, final Drawable right, final Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Re-reads the clear icon, so a drawable supplied in the loc slot becomes the clear icon.
        // setClearIconVisible calls super directly, so showing or hiding does not run this again.
        initIcon();
    }

    private void initIcon() {
        clearIcon = null;
        // Prefers a drawable already in the loc slot and falls back to ic_search_x.
        if (loc != null)
            clearIcon = getCompoundDrawables()[loc.idx];
        if (clearIcon == null)
            clearIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search_x, null);
        if (clearIcon == null)
            return;

        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Raises the minimum height so the icon plus the vertical padding fits.
        final int mih = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < mih)
            setMinimumHeight(mih);
    }

    private Drawable getDisplayedDrawable() {
        if (loc != null)
            return getCompoundDrawables()[loc.idx];
        return null;
    }

    protected void setClearIconVisible(final boolean visible) {
        Drawable[] cd = getCompoundDrawables();
        // Whether the icon is shown is inferred from the loc slot. Drawables are replaced only
        // when the state changes, and the other three slots are kept.
        final boolean wasVisible = (getDisplayedDrawable() != null);
        if (visible != wasVisible) {
            Drawable icon = (visible) ? clearIcon : null;
            super.setCompoundDrawables((loc == Location.LEFT) ? icon : cd[0], cd[1], (loc == Location.RIGHT) ? icon : cd[2], cd[3]);
        }
    }
}
