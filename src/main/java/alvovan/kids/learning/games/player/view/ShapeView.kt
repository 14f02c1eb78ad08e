package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import alvovan.kids.learning.games.player.core.params.ShapeParams

/**
 * The outline of an answer shape, drawn at the container's scale of the 1024 wide board. It is
 * hidden unless it shows itself as a hint, or is made a visible puzzle piece.
 */
class ShapeView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val outline = Path()
    private var points: List<Pair<Float, Float>> = emptyList()

    var params: ShapeParams? = null
        private set

    init {
        alpha = 0f
    }

    fun setupShape(params: ShapeParams, color: Int, scale: Float) {
        this.params = params
        paint.color = color
        points = params.path.map { it.x * scale to it.y * scale }
        outline.reset()
        points.forEachIndexed { i, (x, y) -> if (i == 0) outline.moveTo(x, y) else outline.lineTo(x, y) }
        outline.close()
        invalidate()
    }

    // Puzzle pieces are drawn filled and always shown.
    fun showAsPiece() {
        paint.style = Paint.Style.FILL
        alpha = 1f
    }

    fun showAsTarget() {
        alpha = 1f
    }

    /**
     * Whether the point, in this view's coordinates, lies inside the outline (even-odd rule).
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val (xi, yi) = points[i]
            val (xj, yj) = points[j]
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }

    // The centre of the outline's bounds.
    fun center(): Pair<Float, Float> =
        if (points.isEmpty()) 0f to 0f
        else (points.minOf { it.first } + points.maxOf { it.first }) / 2f to (points.minOf { it.second } + points.maxOf { it.second }) / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isNotEmpty()) canvas.drawPath(outline, paint)
    }

    fun animateShowAndHide() {
        animate().alpha(1f).setDuration(300).withEndAction {
            animate().alpha(0f).setStartDelay(700).setDuration(300)
        }
    }
}
