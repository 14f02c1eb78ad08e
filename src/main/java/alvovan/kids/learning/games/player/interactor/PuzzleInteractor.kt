/*
 * Runs a puzzle slide: the engine reports taps, drags, drops and wrong placements through the
 * actions listener, and the interactor answers with sound effects, score updates, progress and
 * events posted on the first activity's params. A completed piece marks its shape as done,
 * recomputes progress and, if the slide is then complete, posts the slide-completed event. The
 * interaction count grows inside the drop sound's callback, which then pushes the updated score.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.data.source.getMP3

class PuzzleInteractor(albumPk: Long,
                       slide: Slide,
                       slideIndex: Int,
                       gameRootPath: String,
                       onComplete: (state: Boolean) -> Unit,
                       soundsCallback: (SoundEffectType) -> Unit,
                       onUpdateProgress: (progress: Byte) -> Unit,
                       onUpdateScore: (score: SlideScore) -> Unit) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    /**
     * Both counts start at zero; within this class only interactionCount changes, in
     * playEndMovingSound.
     */
    override val slideScore = SlideScore(slide.pk, albumPk, slideIndex, 0, 0)

    override val ignoreLayersInProgressCalculation = true

    private val activityInteractor = ActivityInteractor(slide.activities)

    override val actionsListener: SlideActionsListener = object : SlideActionsListener {
        override fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {
        }

        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers)
        }

        override fun puzzlePieceStartMoving(shapePieceSoundPath: String?) {
            playStartMovingSound(shapePieceSoundPath)
        }

        override fun puzzlePieceComplete(index: Int) {
            playEndMovingSound()
            val shapeParams = getActivityParams().shapeParamsList
            // An index outside the shape list marks nothing, but progress is still recomputed and
            // completion still checked.
            if (index < shapeParams.size)
                shapeParams[index].completed = true
            updateSlideProgress()
            if (isSlideCompleted())
                activityInteractor.activityParams.slideCompletedEvent.postValue(true)
        }

        override fun puzzlePieceWrong(shapePieceSoundPath: String?) {
            activityInteractor.activityParams.shakeEvent.postValue(Any())
            playWrongSound(shapePieceSoundPath)
        }

        override fun activityLoaded() {
            updateSlideProgress()
            playStartSlideSound()
        }
    }

    private fun playStartSlideSound() {
        // The activity's file path goes through getMP3, and the sound plays relative to
        // gameRootPath only when that result is non-empty.
        getActivityParams().filePath?.let { getMP3(it) }?.takeIf { it.isNotEmpty() }?.apply {
            soundsCallback(SoundEffectType.CustomLayerSound(gameRootPath + this))
        }
    }

    private fun playStartMovingSound(shapePieceSound: String?) {
        // The piece's own sound is passed as the drag-out effect's callback, and is skipped when
        // the path is null or empty.
        soundsCallback(SoundEffectType.GenericPuzzleDragOut() {
            if (shapePieceSound.isNullOrEmpty().not())
                soundsCallback(SoundEffectType.CustomSound(gameRootPath + shapePieceSound!!))
        })

    }

    private fun playEndMovingSound() {
        soundsCallback(SoundEffectType.GenericPuzzleDragIn {
            // The count rises once per completed drop, when the drag-in effect calls back, not at
            // the moment of the drop.
            slideScore.interactionCount += 1
            onUpdateScore(slideScore)
        })
    }

    private fun playWrongSound(shapePieceSound: String?) {
        // A missing or empty piece sound falls back to the generic failure effect.
        if (shapePieceSound.isNullOrEmpty())
            soundsCallback(SoundEffectType.GenericActionFailed())
        else
            soundsCallback(SoundEffectType.CustomSound(gameRootPath + shapePieceSound!!))
    }

    // Progress is the share of completed pieces among the shapes that have a path
    override fun updateSlideProgress() {
        val shapesCompleted = getActivityParams().shapeParamsList.filter { it.completed }.size.toFloat()
        val shapesCount = getActivityParams().shapeParamsList.filter { it.path.isNotEmpty() }.size.toFloat()
        // For example, 3 completed out of 4 shapes with a path gives 0.75 * 100 = 75.
        val progress = ((shapesCompleted / shapesCount) * 100).toInt().toByte()
        onUpdateProgress(progress)
    }

    /**
     * Passing actionsListener and the activity params here is what routes the Puzzle engine's
     * events back into this interactor.
     */
    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata {
        return SlideMetadata(
                slideIndex, EngineType.Puzzle, actionsListener, backgroundParams,
                layerInteractors.map { it.layerParams }, transitionType, activityParams = activityInteractor.activityParams)
    }

    override fun slidePrerequisitesCompleted(): Boolean {
        // Shapes with an empty path are not counted, so a slide with none counts as finished.
        val relevantShapes = activityInteractor.activityParams.activities[0].shapeParamsList.filter { it.path.isNotEmpty() }
        if (relevantShapes.isEmpty()) return true
        return relevantShapes.all { it.completed }
    }

    // A puzzle slide holds a single activity
    private fun getActivityParams(): CurrentActivityParams {
        return activityInteractor.activityParams.activities[0]
    }
}
