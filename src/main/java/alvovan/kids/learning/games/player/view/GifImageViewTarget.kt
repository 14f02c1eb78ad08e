package alvovan.kids.learning.games.player.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a layer's image; a GIF plays only when animationPlaying, and onLoopEnd hears each end of
 * its loop.
 */
class GifImageViewTarget(
    view: ImageView,
    private val animationPlaying: Boolean,
    private val onLoopEnd: () -> Unit
) : CustomViewTarget<ImageView, Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
        (resource as? GifDrawable)?.let { if (animationPlaying) it.start(onLoopEnd) else it.stop() }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
