/*
 * One layer of a game board drawn as a matrix-positioned image or GIF. setup converts the layer's
 * matrix from a 1024-wide board to the parent's width, cancels the matrix's scale and has Glide
 * decode the image at the displayed size instead, then stores the completion callback from
 * LayerParams. present later fades visibility and plays or stops the GIF. The callback gets true
 * when a loop ends and false when playback stops or the drawable is not a GIF. containsPoint
 * hit-tests a view point in drawable coordinates.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import alvovan.kids.learning.games.player.core.params.LayerParams

class LayerView : AppCompatImageView {

    private var animationPlaying = false
    private var gifCompletedCallback: ((Boolean) -> Unit)? = null

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun setup(parent: ConstraintLayout, data: LayerParams, visibility: Int, animationPlaying : Boolean, loop : Boolean) {
        // Layer matrices are defined for a 1024 wide board
        val scaleFactor = parent.width / 1024.0
        val matrix = data.matrix(scaleFactor)
        val realScaleFactor = matrix.getRealScaleFactor()
        // Example: a layer 400 px wide with matrix scale 0.5 gives factor 2. The pre-scale by 2
        // makes the net drawing scale 1, and Glide decodes 400 / 2 = 200 px, the size the layer
        // shows on screen.
        matrix.preScale(realScaleFactor.first, realScaleFactor.second)
        imageMatrix = matrix
        scaleType = ImageView.ScaleType.MATRIX

        gifCompletedCallback = data.gifCompletedLoop
        this.visibility = visibility

        this.animationPlaying = animationPlaying

        Glide.with(this)
            .load(data.filePath)
            .override((data.layerDimensions.first / realScaleFactor.first).toInt(), (data.layerDimensions.second / realScaleFactor.second).toInt())
            .skipMemoryCache(true)
            .fitCenter()
            .into(GifImageViewTarget(this, animationPlaying, completeFirstGifLoop(loop)))
    }

    fun present(visibility: Int, animationPlaying: Boolean, loop: Boolean) {
        changeVisibility(visibility)
        val gif = drawable as? GifDrawable
        this.animationPlaying = animationPlaying
        gif?.let {
            if (animationPlaying) {
                gif.start(this.completeFirstGifLoop(loop))
            } else {
                gif.stop()
                // False is also reported when the drawable is a static image or not yet loaded, so
                // callers always get an answer.
                gifCompletedCallback?.invoke(false)
            }
        } ?: run {
            gifCompletedCallback?.invoke(false)
        }
    }

    private fun changeVisibility(visibility: Int) {
        // Only VISIBLE to INVISIBLE and back fade; any other pair, GONE included, leaves
        // visibility unchanged. Asked to show while still fading out, the layer drops the fade-out
        // and its end action that would hide it, and fades back in.
        when (this.visibility to visibility) {
            (View.VISIBLE to View.INVISIBLE) -> {
                // Visibility switches only when the fade ends, so the fade-out stays visible.
                animate().alpha(0.0f).withEndAction { this.visibility = View.INVISIBLE }
            }
            (View.VISIBLE to View.VISIBLE) -> {
                animate().cancel()
                animate().alpha(1.0f)
            }
            (View.INVISIBLE to View.VISIBLE) -> {
                // Alpha is zeroed before showing so the fade-in starts from transparent.
                alpha = 0.0f
                this.visibility = View.VISIBLE
                animate().alpha(1.0f)
            }
        }
    }

    /**
     * Reports true on each finished loop. When looping, the restart is posted to a later
     * main-thread pass instead of running inside the drawable's end callback.
     */
    private fun completeFirstGifLoop(loop: Boolean): (() -> Unit) {
        return {
            gifCompletedCallback?.invoke(true)

            if (loop) {
                (drawable as? GifDrawable)?.let {
                    post { it.startFromFirstFrame() }
                }
            }
        }
    }

    /**
     * Maps the point through the inverse image matrix into drawable space and tests it against the
     * drawable bounds; no drawable gives false.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        val xy = floatArrayOf(0f, 0f)
        val rawXY = floatArrayOf(x, y)
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        inverse.mapPoints(xy, 0, rawXY, 0, 1)
        return (drawable?.bounds?.contains(xy[0].toInt(), xy[1].toInt())) ?: false
    }
}
