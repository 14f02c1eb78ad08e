/*
 * Draws a round button made of a filled disc, a centred icon bitmap, a contour ring and a progress
 * arc that grows clockwise from the top as mProgress rises from 0 to 360. Sizes and colours come
 * from XML attributes in the constructor. onSizeChanged derives the square circle bounds, the
 * paints and the icon rectangle from the measured size. Progress changes through setProgress,
 * incrementProgress or the animator in runProgress, and each of these posts a message to
 * SpinHandler, which invalidates this view so onDraw runs again.
 */
package com.alvovan.lib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.alvovan.lib.R;

public class NextGameButtonWithProgress extends View {

    /**
     * Measured size stored by onSizeChanged and read by setupBounds.
     */
    private int mLayoutHeight = 0;
    private int mLayoutWidth = 0;

    private int mBarLength = 60;
    private int mBarWidth = 10;
    private float mContourSize = 5;
    /**
     * setupBounds replaces these with the view padding plus a centring offset, and the getPadding
     * overrides below return them.
     */
    private int mPaddingTop = 5;
    private int mPaddingBottom = 5;
    private int mPaddingLeft = 5;
    private int mPaddingRight = 5;
    private int mBarColor = Color.WHITE;
    private int mContourColor = Color.WHITE;
    private int mBodyColor = Color.parseColor("#1ae8a2");
    private Paint mBarPaint = new Paint();
    private Paint mBodyPaint = new Paint();
    private Paint mContourPaint = new Paint();
    private RectF mCircleBounds = new RectF();
    private RectF mCircleInnerContour = new RectF();
    private Bitmap icon;
    private Paint iconDrawPaint;
    private Rect iconDrawRect;
    private int mSpinSpeed = 2;
    /**
     * Start delay for runProgress, clamped to zero or more in parseAttributes.
     */
    private int mDelayMillis = 0;
    /**
     * Sweep angle of the progress arc in degrees, where 360 is a full ring.
     */
    private int mProgress = 0;
    /**
     * Redraws go through a handler that holds only a weak reference to this view.
     */
    private Handler mSpinHandler = new SpinHandler(this);

    public NextGameButtonWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.NextGameButtonWithProgress));
    }

    /**
     * True only at exactly 360. incrementProgress wraps 361 back to 0, so this holds for just one
     * step there.
     */
    synchronized public boolean isProgressFinished(){
        return mProgress == 360;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mLayoutWidth = w;
        mLayoutHeight = h;

        // Paints are set up here rather than in the constructor, so the parsed colours and widths
        // apply from the first size change on.
        setupBounds();
        setupPaints();
        setupBitmap(w, h);
        invalidate();
    }

    private void setupBitmap(int w, int h){
        if (null == icon){
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.next_white);
        }
        // The inset is a fifth of the width, with integer division first. For w=250: 250/10=25,
        // times 2 is 50, giving Rect(50, 50, 200, h-50). The width is used for both axes.
        int padding = w / 10 * 2;
        iconDrawRect = new Rect(padding,padding,w-padding, h-padding);
        iconDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setNextButtonIcon (int resId){
        icon = BitmapFactory.decodeResource(getResources(), resId);
    }

    private void setupPaints() {
        mBarPaint.setColor(mBarColor);
        mBarPaint.setAntiAlias(true);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);

        mBodyPaint.setColor(mBodyColor);
        mBodyPaint.setAntiAlias(true);
        mBodyPaint.setStyle(Paint.Style.FILL);

        mContourPaint.setColor(mContourColor);
        mContourPaint.setAntiAlias(true);
        mContourPaint.setStyle(Paint.Style.STROKE);
        mContourPaint.setStrokeWidth(mContourSize);
        mContourPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void setupBounds() {
        // Centres the largest square. For 200x120: minValue is 120 and xOffset is 80, so 40 is
        // added on the left and right and nothing vertically. The bar width is then inset on every
        // side.
        int minValue = Math.min(mLayoutWidth, mLayoutHeight);

        int xOffset = mLayoutWidth - minValue;
        int yOffset = mLayoutHeight - minValue;

        mPaddingTop = super.getPaddingTop() + (yOffset / 2);
        mPaddingBottom = super.getPaddingBottom() + (yOffset / 2);
        mPaddingLeft = super.getPaddingLeft() + (xOffset / 2);
        mPaddingRight = super.getPaddingRight() + (xOffset / 2);

        // Right and bottom come from the measured layout size.
        mCircleBounds = new RectF(mPaddingLeft + mBarWidth,
                mPaddingTop + mBarWidth,
                mLayoutWidth - mPaddingRight - mBarWidth,
                mLayoutHeight - mPaddingBottom - mBarWidth);
        // Inset by half the bar width, so the bar stroke centred on this rectangle reaches out
        // exactly to mCircleBounds.
        mCircleInnerContour = new RectF(mCircleBounds.left + (mBarWidth / 2f),
                mCircleBounds.top + (mBarWidth / 2f),
                mCircleBounds.right - (mBarWidth / 2f),
                mCircleBounds.bottom - (mBarWidth / 2f));
    }

    private void parseAttributes(TypedArray a) {
        // Dimensions come back in pixels and are truncated to int.
        mBarWidth = (int) a.getDimension(R.styleable.NextGameButtonWithProgress_progressBarWidth, mBarWidth);

        // Read as a dimension, so a dp value is scaled to pixels.
        mSpinSpeed = (int) a.getDimension(R.styleable.NextGameButtonWithProgress_progressSpeed,
                mSpinSpeed);

        mDelayMillis = a.getInteger(R.styleable.NextGameButtonWithProgress_delayInMillis,
                mDelayMillis);
        if (mDelayMillis < 0) {
            mDelayMillis = 0;
        }

        mBarColor = a.getColor(R.styleable.NextGameButtonWithProgress_progressbarColor, mBarColor);

        mBarLength = (int) a.getDimension(R.styleable.NextGameButtonWithProgress_progressBarLength, mBarLength);
        mBodyColor = a.getColor(R.styleable.NextGameButtonWithProgress_bodyColor, mBodyColor);

        mContourColor = a.getColor(R.styleable.NextGameButtonWithProgress_progressContourColor, mContourColor);

        mContourSize = a.getDimension(R.styleable.NextGameButtonWithProgress_progressContourSize, mContourSize);

        a.recycle();
    }

    protected void drawSolid(Canvas canvas) {
        // Start angle 360 is the same as 0, and a 360 sweep with the FILL paint draws a full disc.
        canvas.drawArc(mCircleBounds, 360, 360, false, mBodyPaint);
    }

    protected void drawIcon(Canvas canvas){
        // onDraw can run before onSizeChanged, so the icon rectangle is built on demand from the
        // current size.
        if (null == iconDrawRect) {
            setupBitmap(getWidth(), getHeight());
        }
        if (null != icon && null != iconDrawRect && null != iconDrawPaint){
            canvas.drawBitmap(icon, null, iconDrawRect, iconDrawPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the rim
        drawSolid(canvas);
        drawIcon(canvas);
        // Drawn after the icon so the contour lies on top of it.
        canvas.drawArc(mCircleBounds, 360, 360, false, mContourPaint);

        // Draw the spinning bar
        canvas.drawArc(mCircleInnerContour, -90, mProgress, false, mBarPaint);

    }

    /**
     * Wraps: 360 goes to 361, which resets to 0, so the ring empties after it fills.
     */
    synchronized public void incrementProgress() {
        mProgress++;
        if (mProgress > 360) {
            mProgress = 0;
        }
        // Posts a message instead of calling invalidate directly, so the redraw runs on the looper
        // thread of the handler created with this view.
        mSpinHandler.sendEmptyMessage(0);
    }

    /**
     * Fills the ring from empty to full over the given time, after the delayInMillis attribute's
     * delay.
     */
    public void runProgress(int millis) {
        // Each frame passes a value from 0 to 360 to setProgress. For millis=1000 that is about
        // 0.36 degrees per millisecond.
        ValueAnimator animator = ValueAnimator.ofInt(0, 360);
        animator.setStartDelay(mDelayMillis);
        animator.setDuration(millis);
        animator.addUpdateListener(animation -> setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }

    public void setProgress(int value) {
        mProgress = value;
        mSpinHandler.sendEmptyMessage(0);
    }

    // Getters + setters
    @Override
    public int getPaddingTop() {
        return mPaddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.mPaddingTop = paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.mPaddingBottom = paddingBottom;
    }

    @Override
    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.mPaddingLeft = paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return mPaddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.mPaddingRight = paddingRight;
    }
}
