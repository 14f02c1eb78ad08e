package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import alvovan.kids.learning.games.player.core.GameDestination
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.BackgroundParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * Runs one slide: its layers react to taps, its progress and score are reported, and once its
 * prerequisites are met it completes through onComplete. Paths in the slide are relative to
 * gameRootPath.
 */
abstract class SlideInteractor(
    val albumPk: Long,
    protected val slide: Slide,
    val slideIndex: Int,
    val gameRootPath: String,
    val onComplete: (Boolean) -> Unit,
    val soundsCallback: (SoundEffectType) -> Unit,
    val onUpdateProgress: (Byte) -> Unit,
    val onUpdateScore: (SlideScore) -> Unit
) {
    abstract val slideScore: SlideScore

    // Engines that count their own progress leave the layers out of it.
    open val ignoreLayersInProgressCalculation: Boolean = false

    abstract val actionsListener: SlideActionsListener

    val backgroundParams = BackgroundParams(gameRootPath + (slide.filePathImage ?: ""))

    val layerInteractors: List<LayerInteractor> = slide.layers.map { LayerInteractor(it, gameRootPath, soundsCallback) }

    // The slide index that completing this slide jumps to, instead of the next one.
    var linkToPage: Int? = null

    // Set once the slide completed or was cleared, so late callbacks cannot complete it again.
    private var finished = false

    private var guidedPlayTimer: Disposable? = null

    abstract fun getSlideMetadata(transitionType: TransitionType): SlideMetadata

    abstract fun slidePrerequisitesCompleted(): Boolean

    /**
     * One flag per layer, telling whether the tap hit it. A tap that no layer takes may complete
     * the slide; the result tells whether a layer took it.
     */
    open fun performSlideTouch(touchedLayers: List<Boolean>): Boolean {
        resetGuidedPlayTimer()
        val handled = touchedLayers.withIndex().filter { it.value }
            .map { layerInteractors.getOrNull(it.index)?.onTap() ?: false }
            .any { it }
        updateSlideProgress()
        if (!handled) finishIfSlideCompleted()
        return handled
    }

    /**
     * Reports the share of interactive layers already tapped; a slide without any is at 100.
     */
    open fun updateSlideProgress() {
        val interactive = layerInteractors.filter { it.isInteractive }
        val progress = if (ignoreLayersInProgressCalculation || interactive.isEmpty()) 100
        else interactive.count { it.touched } * 100 / interactive.size
        onUpdateProgress(progress.toByte())
    }

    fun isSlideCompleted(): Boolean = slidePrerequisitesCompleted()

    fun finishIfSlideCompleted() {
        if (!finished && isSlideCompleted()) completeSlide(true)
    }

    /**
     * isAnimate asks for the completion sound and the pop animation.
     */
    open fun completeSlide(isAnimate: Boolean) {
        if (finished) return
        finished = true
        stopGuidedPlayTimer()
        onComplete(isAnimate)
    }

    open fun startSlide() {
        updateSlideProgress()
        resetGuidedPlayTimer()
    }

    open fun clear() {
        finished = true
        stopGuidedPlayTimer()
    }

    /**
     * Where the game goes when this slide ends for reason; null to stay (back from the first
     * slide). Hidden slides are skipped and the end of the game completes it.
     */
    fun getDestination(game: Game, reason: SlideCompletionReason): GameDestination? {
        val slides = game.structure.slides
        return when (reason) {
            SlideCompletionReason.ReplayGame -> GameDestination.Slide(0, TransitionType.GameStart)
            SlideCompletionReason.PrevButton ->
                (slideIndex - 1 downTo 0).firstOrNull { !slides[it].hidden }?.let { GameDestination.Slide(it, TransitionType.MoveLeft) }
            SlideCompletionReason.NextButton, SlideCompletionReason.SlideCompleted -> {
                val link = linkToPage?.takeIf { it in slides.indices && it != slideIndex }
                when {
                    link != null -> GameDestination.Slide(link, if (link < slideIndex) TransitionType.MoveLeft else TransitionType.MoveRight)
                    else -> (slideIndex + 1 until slides.size).firstOrNull { !slides[it].hidden }
                        ?.let { GameDestination.Slide(it, TransitionType.MoveRight) } ?: GameDestination.CompleteGame
                }
            }
        }
    }

    fun stopGuidedPlayTimer() {
        guidedPlayTimer?.dispose()
        guidedPlayTimer = null
    }

    /**
     * After a while without a tap, the interactive layers not tapped yet show themselves once.
     */
    fun resetGuidedPlayTimer() {
        stopGuidedPlayTimer()
        if (finished) return
        guidedPlayTimer = Observable.timer(GUIDED_PLAY_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layerInteractors.forEach { it.hint() } }, {})
    }

    private companion object {
        const val GUIDED_PLAY_DELAY_SECONDS = 15L
    }
}
