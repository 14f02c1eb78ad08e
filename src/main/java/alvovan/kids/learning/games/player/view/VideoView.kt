/*
 * Shows a slide's video inside a frame that a per-slide affine transform places on the screen, and
 * plays either a local file through ExoPlayer or a YouTube video through an embedded player. setup
 * builds the frame's matrix on a 1024x768 reference canvas and applies it to a measuring
 * ImageView. The callback handed to ImgViewTarget then moves the chosen player view onto that
 * image's rectangle and starts playback. Both playback paths report the end of the video to the
 * slide's SlideActionsListener. After setup, the videoActive LiveData and pause/resume switch
 * playback on and off through setVideoState, which branches on the isLocal flag that setup sets.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.alvovan.lib.application.AlvoVanApplication
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.VideoParams

class VideoView : SlideView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Created in playOfflineVideo and released and nulled on detach. Because every use is a safe
     * call, later play or pause requests are ignored once it is null.
     */
    private var offlinePlayer: SimpleExoPlayer? = null
    internal var onlineVideoView: YouTubePlayerView? = null
    internal var offlineVideoView: PlayerView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.video_contents_container_view, this, true)
    }

    /**
     * Frame sizes in reference-canvas points. The local frame is taller than the YouTube one, so
     * the two paths get differently shaped rectangles.
     */
    private val offlineFrameSize = Pair(527.0, 415.0)
    private val onlineFrameSize = Pair(527.0, 297.0)
    private var imageView: ImageView? = null
    /**
     * Stays false until setup finds video params. setVideoState uses it to decide which player to
     * drive.
     */
    internal var isLocal = false
    /**
     * Private and never cleared, so the YouTube end-of-range notification fires at most once per
     * view.
     */
    private var videoCompletedRequestSent = false

    override fun setup(metadata: SlideMetadata, lifecycleOwner: LifecycleOwner,
                       keyboard: CustomKeyboard, setupObservablesCallback: (layerViews: List<LayerView>) -> Unit) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)

        imageView = findViewById(R.id.measureImage)
        onlineVideoView = findViewById(R.id.youtubePlayer)
        offlineVideoView = findViewById(R.id.offlineVideoView)

        // When the metadata has no video params, nothing is positioned, played or observed.
        metadata.videoParams?.let { params ->
            isLocal = params.isLocal
            val baseSize = if (isLocal) offlineFrameSize else onlineFrameSize
            if (!isLocal) {
                imageView?.setImageResource(R.drawable.album_preview_frame_wide)
            }
            // Slide coordinates are laid out on a 1024 pt wide reference canvas
            val affineTransform = extractAffineParams(baseSize, width / 1024.0, params.transform)
            val scale = affineTransform.getRealScaleFactor()
            // The scale is applied in the drawable's own space, before the rest of the transform.
            // Glide below loads the bitmap at baseSize divided by the same factor, so after
            // pre-scaling it is back to baseSize. For example, with a factor of 2 the online frame
            // loads at 263x148 and displays at about 527x297.
            affineTransform.preScale(scale.first, scale.second)

            imageView?.let { imgView ->
                imgView.scaleType = ImageView.ScaleType.MATRIX
                imgView.imageMatrix = affineTransform
                Glide.with(imgView)
                        .load(R.drawable.album_preview_frame_wide)
                        .override((baseSize.first / scale.first).toInt(), (baseSize.second / scale.second).toInt())
                        .skipMemoryCache(true)
                        .fitCenter()
                        .into(ImgViewTarget(imgView, {
                            if (isLocal) {
                                offlineVideoView?.let {
                                    it.bringToFront()
                                    alignToRect(it, imgView)
                                }
                                playOfflineVideo(params.videoUrl, metadata.actionsListener)
                            } else {
                                onlineVideoView?.let {
                                    it.bringToFront()
                                    alignToRect(it, imgView)
                                }
                                playOnlineVideo(params, metadata.actionsListener)
                            }
                        }))
            }
            // Registering the YouTube view as a lifecycle observer lets it follow the owner's
            // lifecycle events.
            onlineVideoView?.let {
                lifecycleOwner.lifecycle.addObserver(it)
            }
            // Each change to videoActive plays or pauses whichever player isLocal selects. The
            // observer is tied to lifecycleOwner, so updates stop when that owner is destroyed.
            params.videoActive.observe(lifecycleOwner, Observer {
                setVideoState(it!!)
            })
        }
    }

    /**
     * When the video is local, only playWhenReady changes, so the player keeps its position and
     * resumes from it. Hiding the controller keeps the ExoPlayer overlay off after each toggle.
     */
    private fun setVideoState(isActive: Boolean) {
        if (isLocal) {
            offlinePlayer?.playWhenReady = isActive
            offlineVideoView?.hideController()
        } else {
            // The callback waits until the YouTube player is ready, so a request made before then
            // is carried out once the player exists.
            onlineVideoView?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    if (isActive) youTubePlayer.play()
                    else youTubePlayer.pause()
                }
            })
        }
    }

    /**
     * The ExoPlayer is released when the view leaves the window, and the reference is cleared so
     * no later call reaches a released player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        offlinePlayer?.release()
        offlinePlayer = null
    }

    override fun pause() {
        setVideoState(false)

    }

    override fun resume() {
        setVideoState(true)
    }

    /**
     * Builds a new ExoPlayer for every call, attaches it to the PlayerView and starts playback
     * immediately. It overwrites offlinePlayer with the new instance.
     */
    internal fun playOfflineVideo(path: String, actionsListener: SlideActionsListener) {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
        offlinePlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        offlineVideoView?.player = offlinePlayer
        // The path is parsed as a URI and read progressively by the default extractors, so it must
        // be something DefaultDataSourceFactory can open, such as a file or content URI.
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(AlvoVanApplication.getAppContext(), "AlvoVan"), DefaultExtractorsFactory())
                .createMediaSource(Uri.parse(path))
        // This fires on every transition into STATE_ENDED, so a replay that ends again reports
        // completion again.
        offlinePlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    actionsListener.videoCompleted()
                }
            }
        })
        offlinePlayer?.prepare(mediaSource)
        offlinePlayer?.playWhenReady = true
        offlineVideoView?.hideController()
    }

    /**
     * videoUrl is passed to loadVideo as the video id. videoStart is given in seconds and defaults
     * to 0 when null.
     */
    internal fun playOnlineVideo(params: VideoParams, actionsListener: SlideActionsListener) {
        onlineVideoView?.addYouTubePlayerListener(object : YouTubePlayerListener {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(params.videoUrl, params.videoStart?.toFloat()
                        ?: 0f)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                with(params) {
                    videoEnd?.let {
                        // With videoEnd 30, a tick at 30.2 s pauses the video and notifies the
                        // listener, and later ticks are skipped. If videoEnd is null, playback
                        // runs to the natural end and this listener reports nothing.
                        if (second > it && !videoCompletedRequestSent) {
                            videoCompletedRequestSent = true
                            youTubePlayer.pause()
                            actionsListener.videoCompleted()
                        }
                    }
                }
            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {}

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}

            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
            }

            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

        })
    }

    /**
     * Replaces the measuring image with the player view by copying the image's on-screen
     * placement. It assumes the image already has a drawable and a matrix made only of rotation
     * and uniform scale.
     */
    internal fun alignToRect(view: View, imageView: ImageView) {
        view.visibility = View.VISIBLE
        imageView.visibility = View.INVISIBLE

        val values = FloatArray(9)
        imageView.imageMatrix.getValues(values)
        // The scale is the length of the matrix's first column. For example, entries 0.6 and 0.8
        // give 1.0, so the view takes the drawable's intrinsic size.
        val scaleX = sqrt((values[0] * values[0]).toDouble() + values[3].toDouble() * values[3].toDouble()).toFloat()
        // Entries [0]=1 and [1]=-1 give atan2(-1, 1) = -45 degrees. That value is rounded to whole
        // degrees, and the view is rotated by its negation, here 45.
        val angle = atan2(values[1].toDouble(), values[0].toDouble()) * (180 / PI)
        val roundedAngle = angle.roundToInt().toFloat()
        val width = scaleX * imageView.drawable.intrinsicWidth
        val height = scaleX * imageView.drawable.intrinsicHeight

        val transform = Matrix(imageView.imageMatrix)
        transform.preRotate(-roundedAngle)
        val transformValues = FloatArray(9)
        transform.getValues(transformValues)
        // The position comes from the matrix's translation entries, which is where the drawable's
        // origin lands on screen.
        view.x = transformValues[Matrix.MTRANS_X]
        view.y = transformValues[Matrix.MTRANS_Y]
        view.rotation = -roundedAngle
        val layoutParams = view.layoutParams
        // Width and height are truncated to whole pixels.
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }

    /**
     * Centres the frame on the origin, applies the slide's affine transform, then moves the result
     * to the centre of the reference canvas and scales everything about that point by scaleRatio.
     * As a result, the transform's translation is measured from the canvas centre. With an
     * identity transform and a 2048-pixel-wide view, the ratio is 2, and the frame's centre lands
     * at (1024, 768) at twice its size.
     */
    private fun extractAffineParams(fileDimensions: Pair<Double, Double>, scaleRatio: Double,
                                    transform: List<Double>): Matrix {

        val ratio = scaleRatio.toFloat()
        val originalTransform = Matrix()
        originalTransform.preTranslate(-fileDimensions.first.toFloat() / 2f, -fileDimensions.second.toFloat() / 2f)
        val affine = Matrix()
        affine.setValues(getAffineTransform(transform))
        originalTransform.postConcat(affine)
        // Center of the 1024x768 reference canvas, scaled to the view
        val translateX = 1024 * ratio / 2f
        val translateY = 768 * ratio / 2f
        originalTransform.postTranslate(translateX, translateY)
        originalTransform.postScale(ratio, ratio, translateX, translateY)
        return originalTransform
    }

    // Turns an [a, b, c, d, tx, ty] affine transform into a row-major 3x3 matrix
    private fun getAffineTransform(transform: List<Double>): FloatArray {
        // Matrix.setValues reads scaleX, skewX, transX, skewY, scaleY, transY and then the
        // perspective row. Entries 0 and 1 therefore form the first column. The list needs at
        // least six entries, or indexing throws.
        val res = arrayListOf(transform[0], transform[2], transform[4], transform[1],
                transform[3], transform[5], 0.0, 0.0, 1.0)
        return res.map { it.toFloat() }.toFloatArray()
    }
}
