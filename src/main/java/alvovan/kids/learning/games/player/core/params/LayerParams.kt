package alvovan.kids.learning.games.player.core.params

import android.graphics.Matrix
import androidx.lifecycle.MutableLiveData
import alvovan.kids.learning.games.player.core.state.LayerState

/**
 * One layer of a slide as its view needs it. transform is the layer's affine [a, b, c, d, tx, ty]
 * about its centre, relative to the centre of the 1024x768 board; layerDimensions is its size there.
 * gifCompletedLoop hears true at the end of each GIF loop and false when the animation is stopped.
 */
class LayerParams(
    val filePath: String?,
    val layerDimensions: Pair<Double, Double>,
    private val transform: List<Double>,
    val state: MutableLiveData<LayerState>,
    val gifCompletedLoop: ((Boolean) -> Unit)? = null
) {
    /**
     * Maps the layer's image (of layerDimensions) onto a board scaled by scaleFactor.
     */
    fun matrix(scaleFactor: Double): Matrix {
        val ratio = scaleFactor.toFloat()
        val affine = Matrix()
        affine.setValues(floatArrayOf(transform[0].toFloat(), transform[2].toFloat(), transform[4].toFloat(),
            transform[1].toFloat(), transform[3].toFloat(), transform[5].toFloat(), 0f, 0f, 1f))
        return Matrix().apply {
            preTranslate(-layerDimensions.first.toFloat() / 2f, -layerDimensions.second.toFloat() / 2f)
            postConcat(affine)
            postTranslate(1024 / 2f, 768 / 2f)
            postScale(ratio, ratio)
        }
    }
}
