package alvovan.kids.learning.games.player.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import alvovan.kids.learning.games.player.core.SlideActionsListener

/**
 * Hands each tap on an activity to the listener with the indices of the shapes it hit; none hit
 * means a wrong answer.
 */
class ActivityTouchListener(
    private val shapesList: List<ShapeView>,
    private val actionsListener: SlideActionsListener
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val tapped = shapesList.indices.filter { shapesList[it].containsPoint(event.x, event.y) }
            actionsListener.activityTapped(tapped, event.x, event.y)
        }
        return true
    }
}
