package alvovan.kids.learning.games.feature.offline.view

import android.graphics.PointF
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Moves a view from one point to another along a curve (a quadratic Bézier path) rather than a
 * straight line; the curve bends away from the straight path, upwards.
 */
class ArcTranslateAnimation(
    private val fromXDelta: Float,
    private val toXDelta: Float,
    private val fromYDelta: Float,
    private val toYDelta: Float
) : Animation() {

    private val start = PointF(fromXDelta, fromYDelta)
    private val end = PointF(toXDelta, toYDelta)
    // The control point sits above the later of the two points, which makes the arc.
    private val control = PointF(fromXDelta, minOf(fromYDelta, toYDelta) - Math.abs(toXDelta - fromXDelta) / 2)

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val u = 1 - interpolatedTime
        val x = u * u * start.x + 2 * u * interpolatedTime * control.x + interpolatedTime * interpolatedTime * end.x
        val y = u * u * start.y + 2 * u * interpolatedTime * control.y + interpolatedTime * interpolatedTime * end.y
        t.matrix.setTranslate(x, y)
    }
}
