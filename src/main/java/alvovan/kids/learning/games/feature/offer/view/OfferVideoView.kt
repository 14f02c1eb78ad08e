/*
 * Stacks a picture, a player view without controls and a black dim layer, drawn in that order.
 * initVideo loads the picture with Glide, replaces any earlier player with a new one prepared on
 * videoURL, and calls playbackCallback whenever the player reaches STATE_READY. playStart and
 * pause only toggle playWhenReady. The owner must call releasePlayer when done, as only initVideo
 * releases the player otherwise. messageCount and currentStep are only stored.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The advice video of an offer plan, shown over the plan's picture. The picture appears while the
 * video loads; if it cannot be loaded the offer goes on without the video.
 */
class OfferVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val playerView = PlayerView(context).apply { useController = false }
    /**
     * An alpha of 96 out of 255 gives about 38% black over the video.
     */
    private val dim = View(context).apply { setBackgroundColor(Color.argb(DIM_ALPHA, 0, 0, 0)) }
    private var player: SimpleExoPlayer? = null
    private var playbackCallback: (() -> Unit)? = null

    var messageCount: Int = 0

    var shouldDim: Boolean = false
        set(value) {
            field = value
            dim.visibility = if (value) View.VISIBLE else View.GONE
        }

    var currentStep: VideoLogo = VideoLogo.SubScreen

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(dim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        dim.visibility = View.GONE
    }

    fun initVideo(
        videoURL: String,
        imageUrl: String?,
        dimRecord: Boolean,
        isOnboarding: Boolean,
        playbackCallback: () -> Unit,
        imageLoadErrorCallback: () -> Unit
    ) {
        // Kept in a field because the player listener reads the field when it fires.
        this.playbackCallback = playbackCallback
        shouldDim = dimRecord
        Glide.with(context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide handle the failed target as usual; a null
                    // imageUrl fails and also ends here.
                    imageLoadErrorCallback()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
            })
            .into(image)

        // Releases any player from an earlier call first, so it is not left running or attached to
        // playerView.
        releasePlayer()
        player = SimpleExoPlayer.Builder(context).build().also {
            it.setMediaItem(MediaItem.fromUri(Uri.parse(videoURL)))
            it.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(state: Int) {
                    // READY can be reached again after buffering, so the callback may run more
                    // than once.
                    if (state == Player.STATE_READY) this@OfferVideoView.playbackCallback?.invoke()
                }
            })
            // Prepares and buffers the video, but playback waits until playStart sets
            // playWhenReady.
            it.prepare()
        }
        playerView.player = player
    }

    fun playStart() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun releasePlayer() {
        // Detaches the player from the view before releasing it; calling this twice is harmless
        // because player is then null.
        playerView.player = null
        player?.release()
        player = null
    }

    private companion object {
        const val DIM_ALPHA = 96
    }
}
