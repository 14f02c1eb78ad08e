/*
 * Builds a video slide's playback settings once, at construction. The slide completes only after
 * the player reports through actionsListener that the video ended. Layer taps still go through
 * performSlideTouch. slidePrerequisitesCompleted stays false until that report, so a tap cannot
 * complete the slide earlier. clear also marks the video inactive through videoActive.
 */
package alvovan.kids.learning.games.player.interactor

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import com.google.gson.Gson

import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.VideoParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * A video slide, done when its video has played. The slide's filePath is an mp4 file of the game,
 * or else the id of an online video; the first activity's extendedInfo may place the video
 * (transform) and cut it (videoStart, videoEnd, in seconds).
 */
class VideoInteractor(albumPk: Long,
                      slide: Slide,
                      slideIndex: Int,
                      gameRootPath: String,
                      onComplete: (Boolean) -> Unit,
                      soundsCallback: (SoundEffectType) -> Unit,
                      onUpdateProgress: (Byte) -> Unit,
                      onUpdateScore: (SlideScore) -> Unit
) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    /**
     * Gson fills these fields from the extendedInfo JSON. A key that is absent leaves its field
     * null.
     */
    private class VideoInfo(val transform: List<Double>? = null, val videoStart: Double? = null, val videoEnd: Double? = null)

    override val slideScore = SlideScore(slide.pk, albumPk, slideIndex, 0, 0)

    private var videoCompleted = false

    private val videoParams: VideoParams = run {
        // With no activity or no extendedInfo, every field of VideoInfo is null, so there is no
        // transform and no cut.
        val info = slide.activities.firstOrNull()?.extendedInfo?.let { Gson().fromJson(it, VideoInfo::class.java) } ?: VideoInfo()
        val path = slide.filePath ?: ""
        // Only a path ending in .mp4 counts as a game file and gets gameRootPath in front. Any
        // other path, the empty one included, is passed on unchanged.
        val isLocal = path.endsWith(".mp4")
        // Without a transform, the six values 1, 0, 0, 1, 0, 0 are used, which as a 2D affine
        // matrix is the identity. videoActive starts true.
        VideoParams(if (isLocal) gameRootPath + path else path, isLocal,
            info.transform ?: listOf(1.0, 0.0, 0.0, 1.0, 0.0, 0.0), MutableLiveData(true), info.videoStart, info.videoEnd)
    }

    override val actionsListener = object : SlideActionsListener {
        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers)
        }

        // The flag is set before the check so that finishIfSlideCompleted sees the video as done.
        // After completion or clear, finished stops a second completion.
        override fun videoCompleted() {
            videoCompleted = true
            finishIfSlideCompleted()
        }
    }

    override fun slidePrerequisitesCompleted() = videoCompleted

    override fun getSlideMetadata(transitionType: TransitionType) =
        SlideMetadata(slideIndex, EngineType.Video, actionsListener, backgroundParams,
            layerInteractors.map { it.layerParams }, transitionType, videoParams = videoParams)

    override fun clear() {
        super.clear()
        // postValue accepts a call from any thread, and observers get the change later on the main
        // thread.
        videoParams.videoActive.postValue(false)
    }
}
