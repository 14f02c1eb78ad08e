package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One segment per slide: the slides before the current one are full, the current one fills with
 * its progress (0 to 100).
 */
class SlidesProgressView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(90, 255, 255, 255) }
    private val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 193, 7) }
    private var slidesCount = 0
    private var currentSlide = 0
    private var progress = 0

    fun setup(slidesCount: Int) {
        this.slidesCount = slidesCount
        invalidate()
    }

    fun setCurrentSlide(index: Int) {
        currentSlide = index
        progress = 0
        invalidate()
    }

    fun setProgress(progress: Byte) {
        this.progress = progress.toInt().coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (slidesCount == 0) return
        val gap = height / 2f
        val segment = (width - gap * (slidesCount - 1)) / slidesCount
        for (i in 0 until slidesCount) {
            val left = i * (segment + gap)
            canvas.drawRect(left, 0f, left + segment, height.toFloat(), emptyPaint)
            val filled = when {
                i < currentSlide -> segment
                i == currentSlide -> segment * progress / 100f
                else -> 0f
            }
            if (filled > 0f) canvas.drawRect(left, 0f, left + filled, height.toFloat(), fullPaint)
        }
    }
}
