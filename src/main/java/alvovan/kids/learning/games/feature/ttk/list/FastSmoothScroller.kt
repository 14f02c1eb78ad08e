/*
 * Smooth-scrolls a RecyclerView to a position at a per-pixel speed that grows with the number of
 * items between the first visible item and the target. At zero items it uses
 * slowestMillisecondsPerInch and at minItemDistanceRequiredForMaxSpeed items or more it uses the
 * fastest, with linear steps between. With centerOnItem, the target is lined up with the middle of
 * the visible box; otherwise the default fit with start snapping applies.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

open class FastSmoothScroller(
    val context: Context?,
    val recyclerView: RecyclerView,
    val position: Int,
    val centerOnItem: Boolean,
    val slowestMillisecondsPerInch: Float = 25.0f,
    val fastestMillisecondsPerInch: Float = 5.0f,
    val minItemDistanceRequiredForMaxSpeed: Int = 50
) : LinearSmoothScroller(context) {

    /**
     * The point within the item that is aligned to the box middle: 0.5 is the item's middle and 0
     * is its start.
     */
    var centerFactor = 0.5f
    init {
        targetPosition = position
    }

    /**
     * Time is ceil(|dx| × ms per pixel), raised to at least 1 ms.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        return Math.ceil(
            (abs(dx) * calculateSpeedPerPixel(itemDistanceToTarget(), context?.resources?.displayMetrics))
                    .toDouble()
        ).toInt().coerceAtLeast(1)
    }

    /**
     * With the defaults and 25 items to go, the speed is 25 − 20 × (25/50) = 15 ms per inch,
     * divided by densityDpi, for example 15/480 ms per pixel. Without display metrics the divisor
     * is 1.
     */
    protected fun calculateSpeedPerPixel(itemDistance: Int, displayMetrics: DisplayMetrics?): Float {
        return (slowestMillisecondsPerInch
                - (slowestMillisecondsPerInch - fastestMillisecondsPerInch)
                * ((if (itemDistance > minItemDistanceRequiredForMaxSpeed) {
            minItemDistanceRequiredForMaxSpeed
        } else itemDistance).toFloat() / minItemDistanceRequiredForMaxSpeed)) / (displayMetrics?.densityDpi?: 1)
    }

    /**
     * Without a LinearLayoutManager the distance is 0, which gives the slowest speed.
     */
    private fun itemDistanceToTarget() = abs(
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            (it.findFirstVisibleItemPosition() - targetPosition)
        } ?: 0
    )

    override fun getHorizontalSnapPreference() = SNAP_TO_START
    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Example: box 0..1000, view 200..300 and centerFactor 0.5 give 500 − 250 = 250, which
        // moves the view's middle to 500.
        return if (centerOnItem) {
            (boxStart + ((boxEnd - boxStart) * 0.5) - (viewStart + (viewEnd - viewStart) * centerFactor)).toInt()
        } else super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)

    }

}
