package alvovan.kids.learning.games.feature.offer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.alvovan.lib.listeners.ConfettiListener;

import alvovan.kids.learning.games.databinding.OfferScreenButtonBinding;

/**
 * The offer screen's big call-to-action button. A tap fires confetti from the point tapped.
 */
public class OfferScreenButton extends FrameLayout {

    private final OfferScreenButtonBinding binding;
    private ConfettiListener confettiListener;
    private float touchX;
    private float touchY;

    public OfferScreenButton(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public OfferScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = OfferScreenButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // The inner button takes the touches: remember where, then hand the click to this view.
        binding.tryAlvovanButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX() + v.getLeft();
                touchY = event.getY() + v.getTop();
            }
            return false;
        });
        binding.tryAlvovanButton.setOnClickListener(v -> {
            if (confettiListener != null) {
                confettiListener.show(touchX, touchY);
            }
            performClick();
        });
    }

    public void setConfettiListener(ConfettiListener listener) {
        this.confettiListener = listener;
    }

    public CharSequence getText() {
        return binding.tryAlvovanButton.getText();
    }

    /**
     * The shadow under the button carries the same text, so both keep the same size.
     */
    public void setText(CharSequence text) {
        binding.tryAlvovanButton.setText(text);
        binding.shadowButton.setText(text);
    }
}
