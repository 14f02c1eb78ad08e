/*
 * Flies a randomly chosen asset image from one screen point to another and removes it when the
 * flight ends, plus a helper that reads a view's window position. animateDownloadPath adds a fresh
 * ImageView to the given ConstraintLayout, pins it at the start point, and asks Glide for the
 * bitmap. Only when the bitmap is ready does it build the arc, shrink and fade animation and
 * schedule a 2000 ms main-thread timer that calls completion and detaches the view.
 */
package alvovan.kids.learning.games.feature.offline.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.alvovan.lib.extensions.randomElement
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

const val iosBotWidth = 45
const val iosBotHeight = 95
const val iosBotMultiplier = 2.5
const val shrinkDurationMillis = 300L
const val bezierPathDurationMillis = 2000L

private val images =
    listOf("img_2", "img_7", "img_11", "img_10", "img_9", "img_4", "img_5", "img_14", "img_1")

/**
 * Returns the same read-only list that animateDownloadPath picks from.
 */
fun getImages() = images

fun animateDownloadPath(
    startPoint: IntArray,
    endPoint: IntArray,
    parentLayout: ConstraintLayout,
    completion: () -> Unit
) {
    // orEmpty on the next line covers randomElement yielding null.
    val baseImageName = images.randomElement()
    val imageUrl = "file:///android_asset/images/${baseImageName.orEmpty()}.png"

    val imageView = ImageView(parentLayout.context).apply {
        id = ViewCompat.generateViewId()
    }
    parentLayout.addView(imageView)

    // Cloning first keeps the layout's existing constraints; only the new view gains top and start
    // margins equal to startPoint's y and x.
    val layoutConstraints = ConstraintSet()
    layoutConstraints.clone(parentLayout)
    layoutConstraints.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, startPoint[1])
    layoutConstraints.connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startPoint[0])
    layoutConstraints.applyTo(parentLayout)

    Glide.with(parentLayout.context)
        .asBitmap()
        .load(Uri.parse(imageUrl))
        .override(112, 237)
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The caller's arrays are changed in place. Both points move by the same
                // half-size, so the travel distance is unchanged: start (100,200), end (400,50)
                // and a 112x237 bitmap give (156,318) and (456,168), still a delta of (300,-150).
                startPoint[0] = startPoint[0] + (resource?.width ?: 0).div(2)
                startPoint[1] = startPoint[1] + (resource?.height ?: 0).div(2)
                endPoint[0] = endPoint[0] + (resource?.width ?: 0).div(2)
                endPoint[1] = endPoint[1] + (resource?.height ?: 0).div(2)

                val scaleAndMoveAnimation = AnimationSet(true)

                val scaleAnimation = ScaleAnimation(1f, 0.2f, 1f, 0.2f).apply {
                    // Starting at 1700 ms with a 300 ms duration makes the shrink and fade finish
                    // at 2000 ms, together with the arc.
                    startOffset = 1700L
                    duration = shrinkDurationMillis
                }
                scaleAndMoveAnimation.addAnimation(scaleAnimation)

                val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                    startOffset = 1700L
                    duration = shrinkDurationMillis
                }
                scaleAndMoveAnimation.addAnimation(alphaAnimation)

                val pathTranslateAnimation = ArcTranslateAnimation(
                    0f,
                    endPoint[0].toFloat().minus(startPoint[0]),
                    0f,
                    endPoint[1].toFloat().minus(startPoint[1])
                ).apply {
                    duration = bezierPathDurationMillis
                    interpolator = DecelerateInterpolator()
                }
                scaleAndMoveAnimation.addAnimation(pathTranslateAnimation)

                // Without fillAfter the view would snap back to its full-size start for the short
                // time until the timer removes it.
                scaleAndMoveAnimation.fillAfter = true
                imageView.startAnimation(scaleAndMoveAnimation)

                // The timer matches the arc's length, so completion runs as the image arrives.
                // Removal goes through the current parent and is skipped if the view is already
                // detached.
                Single.timer(bezierPathDurationMillis, TimeUnit.MILLISECONDS).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({
                    completion()
                    (imageView.parent as? ViewGroup)?.removeView(imageView)
                }, {})

                // Returning false lets Glide still put the bitmap into imageView.
                return false
            }

            // On failure no animation or timer is started, so completion is not called and the
            // empty view stays in the layout.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

        }).into(imageView)
}

/**
 * The x value is moved right by a quarter of the width, so a view at x 40 with width 80 yields 60;
 * y is the top edge as reported.
 */
fun View.getAbsolutePosition(): IntArray {
    val absolutePosition = IntArray(2)
    getLocationInWindow(absolutePosition)
    absolutePosition[0] += width / 4
    return absolutePosition
}
