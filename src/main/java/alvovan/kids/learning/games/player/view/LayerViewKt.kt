/*
 * Helpers for layers: playing a GIF exactly once with an end callback, and reading the scale out
 * of a possibly rotated matrix.
 */
@file:JvmName("LayerViewKt")

package alvovan.kids.learning.games.player.view

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.math.sqrt

internal fun GifDrawable.start(gifCompletedCallback: (() -> Unit)?) {
    setLoopCount(1)
    // Clearing first stops repeated starts from stacking end callbacks.
    clearAnimationCallbacks()
    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            gifCompletedCallback?.invoke()
        }
    })
    start()
}

/**
 * Each axis scale is a column length, so rotation leaves it unchanged. Example: 90° rotation with
 * scale 2 has values 0 and 3 of 0 and 2, which gives 2 and then 0.5.
 */
fun Matrix.getRealScaleFactor(): Pair<Float, Float> {
    val values = FloatArray(12)
    getValues(values)
    val xScale = sqrt((values[0] * values[0]).toDouble() + values[3].toDouble() * values[3]).toFloat()
    val yScale = sqrt((values[4] * values[4]).toDouble() + values[1].toDouble() * values[1]).toFloat()
    return Pair(1f / xScale, 1f / yScale)
}
