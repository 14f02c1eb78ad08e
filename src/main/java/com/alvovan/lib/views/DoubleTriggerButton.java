/*
 * A two-tap trigger button. The first call to handleOnSkipClick only selects the button and shows
 * its label. A later call, while the button is selected, runs the supplied click listener,
 * unselecting first unless setShouldToUnselect(false) was called. The isSelected field is the
 * shared state: select and unselect switch the label's visibility and the background colour, then
 * report the new state to the OnSelectingListener. A tap reported through handleOnAnotherClick or
 * checkOutsideEvent clears the selection. init inflates the layout and reads the XML attributes
 * that set the label and the icon's side.
 */
package com.alvovan.lib.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.utils.DisplayUtils;

public class DoubleTriggerButton extends ConstraintLayout{

    /**
     * Changed only by select and unselect; it decides whether handleOnSkipClick selects or fires
     * the listener.
     */
    private boolean isSelected = false;
    /**
     * When false, a second tap fires the listener but leaves the button selected, so each later
     * tap fires it again without a new first tap.
     */
    private boolean shouldToUnselect = true;
    private final int UNSELECTED_COLOR = getResources().getColor(R.color.play_game_controls_background_color);
    private final int SELECTED_COLOR = getResources().getColor(R.color.play_game_controls_background_color);
    /**
     * The background's fill colour is changed in place by setColor, and the drawable is then set
     * again as this view's background.
     */
    private GradientDrawable mBackground;
    private TextView mLabel;
    private OnSelectingListener onSelectingListener;

    public DoubleTriggerButton(Context context) {
        super(context);
        init(null);
    }

    public DoubleTriggerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DoubleTriggerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setLabel(int labelId){
        mLabel.setText(labelId);
    }

    private void init(AttributeSet attrs){
        // Inflates with this view as parent, so the label, both icons and skip_root become
        // children that findViewById can find right after this call.
        inflate(getContext(), R.layout.view_skip_arrow, this);

        mLabel = findViewById(R.id.label);
        mBackground = (GradientDrawable) ContextCompat.getDrawable(AlvoVanApplication.getAppContext(), R.drawable.double_trigger_bg);

        setLayoutTransition();
        setColor(SELECTED_COLOR);

        ImageView imgLeft = findViewById(R.id.imgLeft);
        ImageView imgRight = findViewById(R.id.imgRight);

        // The one-argument constructor passes null, so the label text and icon setup stay as the
        // inflated layout defines them.
        if (attrs == null) return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DoubleTriggerButton);
        // Falls back to ic_next_player when no src attribute is given.
        int srcResId = a.getResourceId(R.styleable.DoubleTriggerButton_src, R.drawable.ic_next_player);
        String label = a.getString(R.styleable.DoubleTriggerButton_android_text);
        // -1 stands for "attribute absent".
        int position = a.getInt(R.styleable.DoubleTriggerButton_position, -1);
        mLabel.setText(label);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLabel.getLayoutParams();
        // Any position other than 1, including the absent value -1, puts the icon on the left and
        // a 10dp gap on the label's right side. A value of 1 mirrors this, with the icon on the
        // right and the gap on the label's left.
        if (position != 1) {
            imgLeft.setVisibility(VISIBLE);
            imgRight.setVisibility(GONE);
            imgLeft.setImageResource(srcResId);
            imgLeft.setScaleType(ImageView.ScaleType.CENTER);
            params.setMargins(0, 0, (int)DisplayUtils.dp2Px(10), 0);
        }
        else {
            imgLeft.setVisibility(GONE);
            imgRight.setVisibility(VISIBLE);
            imgRight.setImageResource(srcResId);
            imgRight.setScaleType(ImageView.ScaleType.CENTER);
            params.setMargins((int)DisplayUtils.dp2Px(10),0,0,0);
        }
        // Setting the params again makes the changed margins take effect.
        mLabel.setLayoutParams(params);
        a.recycle();
    }

    private void setColor(int color){
        if (mBackground == null) return;
        mBackground.setColor(color);
        this.setBackground(mBackground);
    }

    private void setLayoutTransition() {
        // Only the change-appearing animation is left active, so nearby children slide when the
        // label appears, while the label itself shows and hides without a fade.
        ConstraintLayout rootLayout = findViewById(R.id.skip_root);
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, null);
        transition.setAnimator(LayoutTransition.DISAPPEARING, null);
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
        rootLayout.setLayoutTransition(transition);
    }

    /**
     * Trace with shouldToUnselect true: the first call selects and does not call the listener. The
     * second call unselects, which reports false to OnSelectingListener, and then calls
     * listener.onClick(this).
     */
    public void handleOnSkipClick(View.OnClickListener listener) {
        if (!isSelected) {
            select();
        } else {
            if (shouldToUnselect) {
                unselect();
            }
            if (listener != null) {
                listener.onClick(this);
            }
        }
    }

    /**
     * Does nothing when not selected, so repeated outside taps do not report to the listener
     * again.
     */
    public void handleOnAnotherClick() {
        if (isSelected) {
            unselect();
        }
    }

    /**
     * A touch that starts outside the button counts as a click elsewhere.
     */
    public void checkOutsideEvent(MotionEvent event) {
        // Only the start of a gesture counts, so moves and lifts, including a drag that began
        // inside, leave the selection alone.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return;
        Rect bounds = new Rect();
        // The visible bounds are taken in global coordinates and compared with the event's raw
        // position, so any view's touch stream can be passed in.
        getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            handleOnAnotherClick();
        }
    }

    private void unselect() {
        mLabel.setVisibility(GONE);
        setColor(UNSELECTED_COLOR);
        isSelected = false;
        if (onSelectingListener != null){
            onSelectingListener.onAction(false);
        }
    }

    private void select() {
        mLabel.setVisibility(VISIBLE);
        setColor(SELECTED_COLOR);
        isSelected = true;
        if (onSelectingListener != null){
            onSelectingListener.onAction(true);
        }
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener){
        this.onSelectingListener = onSelectingListener;
    }

    public void setShouldToUnselect(boolean shouldToUnselect) {
        this.shouldToUnselect = shouldToUnselect;
    }

    /**
     * Receives true right after select and false right after unselect.
     */
    public interface OnSelectingListener {

        public void onAction(boolean actionSelected);
    }

}
