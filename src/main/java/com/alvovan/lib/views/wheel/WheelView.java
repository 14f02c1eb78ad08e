/*
 * Keeps a list of items and a selected index, and draws a vertical wheel whose rows fade with
 * distance from the middle row. Touches go through a GestureDetector: drags move a pixel offset
 * that rolls the index row by row, and a release or fling starts a ValueAnimator that eases onto a
 * row and, when it ends, reports a changed item to the listener. Subclasses supply only the row
 * text, through label. Setting the index in code cancels any running animation without running its
 * end listener.
 */
package com.alvovan.lib.views.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll past a middle row, and the item that comes to rest there is
 * the selected one. Only the user's scrolling tells the change listener; setting the selection in
 * code does not.
 */
public abstract class WheelView<T> extends View {

    public interface WheelViewChangeListener<T> {
        void onChanged(T value);
    }

    private final List<T> items = new ArrayList<>();
    private int currentItem = 0;
    private int visibleItems = 5;
    // How far (px) the wheel is scrolled past currentItem; within half a row of it.
    private float offset = 0f;
    /**
     * The index when the current gesture began. The end of a settle animation compares the final
     * row with it, so the listener hears only from a gesture that moved the selection.
     */
    private int itemAtTouchDown;
    /**
     * Set by onFling, which starts its own settle, so that the up event does not start a second
     * settle over it.
     */
    private boolean flinging;
    private ValueAnimator animator;
    private WheelViewChangeListener<T> listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final GestureDetector gestures;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.GRAY);
        itemHeight = textPaint.getTextSize() * 2;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives the last position minus the current one, so dragging up
                // gives a positive distance and moves toward later items.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // The division truncates toward zero. With 100 px rows, a fling of -3000 px/s
                // gives 3000/600 = 5 steps forward, and any fling slower than 600 px/s settles
                // back on the current row.
                int steps = (int) (-velocityY / (itemHeight * 6));
                settleOn(Math.max(0, Math.min(items.size() - 1, currentItem + steps)));
                return true;
            }
        });
    }

    /**
     * The text a row shows for an item.
     */
    protected abstract String label(T item);

    public void addItem(T item) {
        items.add(item);
        requestLayout();
        invalidate();
    }

    public int count() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    /**
     * Null while the wheel is empty.
     */
    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(currentItem);
    }

    public void setSelectedItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            setCurrentItem(index);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // The listeners are removed first because cancel runs the end callback. That callback
        // would otherwise snap back to the old target and could call the change listener.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // The index is clamped into the list; on an empty list both bounds give 0.
        currentItem = Math.max(0, Math.min(items.size() - 1, index));
        offset = 0f;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setWheelViewChangeListener(WheelViewChangeListener<T> listener) {
        this.listener = listener;
    }

    private void scrollBy(float distance) {
        offset += distance;
        // Each pass moves one row and takes one row height off the offset. For example, with 80 px
        // rows, an offset of 30 plus 100 gives 130, then 50, then -30, two rows further on. At
        // either end the loop stops, and the clamp below limits overscroll to half a row.
        while (offset > itemHeight / 2 && currentItem < items.size() - 1) {
            currentItem++;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && currentItem > 0) {
            currentItem--;
            offset += itemHeight;
        }
        offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
        invalidate();
    }

    /**
     * Scrolls smoothly until the given item rests in the middle row, then tells the listener if
     * the gesture changed the selection.
     */
    private void settleOn(int target) {
        final float start = currentItem * itemHeight + offset;
        final float end = target * itemHeight;
        animator = ValueAnimator.ofFloat(start, end);
        // The duration is about 1 ms per pixel plus 100 ms, capped at 600 ms: a 240 px settle
        // takes 340 ms.
        animator.setDuration(Math.min(600, 100 + (long) Math.abs(end - start)));
        animator.addUpdateListener(animation -> {
            float position = (float) animation.getAnimatedValue();
            // Rounding picks the nearest row, which keeps offset within half a row while the
            // animation crosses several rows.
            currentItem = Math.round(position / itemHeight);
            offset = position - currentItem * itemHeight;
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                currentItem = target;
                offset = 0f;
                invalidate();
                if (currentItem != itemAtTouchDown && listener != null && !items.isEmpty()) {
                    listener.onChanged(items.get(currentItem));
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (animator != null) {
                // This cancel keeps the end listener. So the previous settle snaps to its target,
                // and may report it, before itemAtTouchDown is taken below.
                animator.cancel();
            }
            itemAtTouchDown = currentItem;
            flinging = false;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // This check runs after the detector has seen the up event, because onFling is called
        // inside that call. A plain release settles on whichever row scrollBy left as current.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settleOn(currentItem);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // One extra row is drawn on each side so that rows scrolled partly into view appear: 5
        // visible items give rows -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // With an offset of 0 and half = 3, the row at i = 3 gets alpha 0 and the row at i = 1
            // gets about 170.
            float distance = Math.abs(y - centerY) / (itemHeight * half);
            textPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance)));
            // Ascent is negative, so this baseline puts the glyphs' vertical middle on y.
            canvas.drawText(label(items.get(index)), centerX, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
