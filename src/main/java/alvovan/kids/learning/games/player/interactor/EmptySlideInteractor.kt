/*
 * Runs a slide that has no game engine: the slide's prerequisite is simply that it has been tapped
 * once. Taps arrive through actionsListener, which calls performSlideTouch; that method records
 * the tap and then defers to the base interactor. Progress stays at 0 until the first tap and is
 * then computed by the base class. The score starts with both trailing counts at zero.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.BackgroundParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

open class EmptySlideInteractor(
    albumPk: Long,
    slide: Slide,
    slideIndex: Int,
    gameRootPath: String,
    onComplete: (completeSlide: Boolean) -> Unit,
    soundsCallback: (sound: SoundEffectType) -> Unit,
    onUpdateProgress: (progress: Byte) -> Unit,
    onUpdateScore: (score: SlideScore) -> Unit
) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    /**
     * Set only by performSlideTouch and never reset in this class. It is protected, so subclasses
     * can read or change it.
     */
    protected var slideTouched = false
    /**
     * The score is keyed by the slide's pk, the album and the slide's index, and both final counts
     * start at 0.
     */
    override val slideScore = SlideScore(slide.pk, albumPk, slideIndex, 0, 0)

    override fun performSlideTouch(touchedLayers: List<Boolean>): Boolean {
        // The flag is set before the base call, so any slidePrerequisitesCompleted check reached
        // from that call already returns true.
        slideTouched = true
        return super.performSlideTouch(touchedLayers)
    }

    override fun updateSlideProgress() {
        // Until the first tap, progress is reported as 0 instead of whatever the base calculation
        // would give.
        if (!slidePrerequisitesCompleted()) {
            onUpdateProgress(0)
        } else {
            super.updateSlideProgress()
        }
    }

    /**
     * EngineType.None marks the slide as engine-less. The layer params are taken from each layer
     * interactor in its existing order.
     */
    override fun getSlideMetadata(transitionType: TransitionType) =
        SlideMetadata(
            slideIndex = slideIndex,
            engine = EngineType.None,
            actionsListener = actionsListener,
            backgroundParams = backgroundParams,
            layerParams = layerInteractors.map { it.layerParams },
            transitionType = transitionType
        )

    override fun slidePrerequisitesCompleted() = slideTouched

    override val actionsListener = object : SlideActionsListener {
        // The tap coordinates are ignored, only touchedLayers is forwarded, and the Boolean result
        // of performSlideTouch is dropped.
        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers)
        }
    }
}
