package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The player's root: while intercepting, touches stay here and no child gets them (slides are
 * moving).
 */
class InterceptingConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var intercepting = false

    fun setIntercepting(intercepting: Boolean) {
        this.intercepting = intercepting
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = intercepting || super.onInterceptTouchEvent(event)
}
