/*
 * Records the finger's movement into one Path and redraws that whole path after each change with a
 * thick, round-capped yellow stroke, so every stroke adds to the drawing for as long as the view
 * lives.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The canvas on which the child traces the star: every stroke of the finger stays drawn.
 */
class CompleteStarCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // Scaled by screen density so the line has the same physical thickness on every screen.
        strokeWidth = 12f * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A touch-down starts a new sub-path without joining it to the last one; each move
            // then extends it with a straight segment.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            else -> return super.onTouchEvent(event)
        }
        // Returning true after a down claims the gesture, which keeps the move events coming;
        // other actions, such as lifting the finger, get the default handling.
        invalidate()
        return true
    }
}
