package alvovan.kids.learning.games.player.view

import android.content.Context
import android.net.Uri
import android.util.Log
import com.alvovan.lib.application.AlvoVanApplication
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.util.WeakHashMap

/**
 * A player for sounds; null without a context.
 */
fun createMediaPlayer(context: Context?): SimpleExoPlayer? = context?.let {
    SimpleExoPlayer.Builder(it, DefaultRenderersFactory(it))
        .setTrackSelector(DefaultTrackSelector(it))
        .setLoadControl(DefaultLoadControl())
        .build()
}

/**
 * Plays a file bundled in the app's assets (path relative to them).
 */
fun SimpleExoPlayer.playAsset(path: String, volume: Float, loop: Boolean,
                              onComplete: (() -> Unit)? = null, onPrepared: ((Boolean) -> Unit)? = null) =
    play(Uri.parse("asset:///$path"), volume, loop, onComplete, onPrepared)

/**
 * Plays a file path or a URL.
 */
fun SimpleExoPlayer.playResource(path: String, volume: Float, loop: Boolean,
                                 onComplete: (() -> Unit)? = null, onPrepared: ((Boolean) -> Unit)? = null) =
    play(Uri.parse(path), volume, loop, onComplete, onPrepared)

private val soundListeners = WeakHashMap<SimpleExoPlayer, Player.Listener>()

/**
 * onPrepared hears whether the sound could be opened; onComplete runs when it has played to its
 * end, or could not be played, so that whoever waits on it goes on.
 */
private fun SimpleExoPlayer.play(uri: Uri, volume: Float, loop: Boolean,
                                 onComplete: (() -> Unit)?, onPrepared: ((Boolean) -> Unit)?) {
    val source = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(AlvoVanApplication.getAppContext(), "AlvoVan"))
        .createMediaSource(MediaItem.fromUri(uri))
    this.volume = volume
    repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    soundListeners.remove(this)?.let { removeListener(it) }
    val listener = object : Player.Listener {
        private var prepared = false

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY && !prepared) {
                prepared = true
                onPrepared?.invoke(true)
            } else if (state == Player.STATE_ENDED) {
                removeListener(this)
                onComplete?.invoke()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            removeListener(this)
            onPrepared?.invoke(false)
            onComplete?.invoke()
        }
    }
    soundListeners[this] = listener
    addListener(listener)
    setMediaSource(source)
    prepare()
    playWhenReady = true
}

/**
 * Tells whether the sounds the player was asked for could be opened.
 */
internal object SoundFilesAnalytics {
    private const val TAG = "SoundFiles"

    fun layerRepSoundFileExists(path: String) = Log.d(TAG, "layer sound played: $path")

    fun layerRepSoundFileDoesntExist(path: String) = Log.w(TAG, "layer sound missing: $path")

    fun soundEffectFileExists(path: String) = Log.d(TAG, "sound effect played: $path")

    fun soundEffectFileDoesntExist(path: String) = Log.w(TAG, "sound effect missing: $path")
}

internal val analyticsManager = SoundFilesAnalytics
