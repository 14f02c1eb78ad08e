/*
 * Turns the shapes of a slide's first activity into sound buttons and completes the slide once
 * every shape with a non-empty path has been tapped. Taps on the activity reach activityTapped
 * through actionsListener. It marks each tapped shape completed and passes its sound to
 * soundsCallback, with a callback that checks completion. A shape without a sound is checked at
 * once. Progress counts completed buttons instead of tapped layers. Subclasses can change the
 * engine type and a shape's sound through engine and soundOf.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType

import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ShapeParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.data.source.getMP3

/**
 * The shapes of the slide's first activity are sound buttons: each plays its recording when
 * tapped, and the slide is done once every one has been played.
 */
open class SoundboardInteractor(albumPk: Long,
                                slide: Slide,
                                slideIndex: Int,
                                gameRootPath: String,
                                onComplete: (Boolean) -> Unit,
                                soundsCallback: (SoundEffectType) -> Unit,
                                onUpdateProgress: (Byte) -> Unit,
                                onUpdateScore: (SlideScore) -> Unit
) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    /**
     * The score is built once with zeros in its last two fields, and nothing here changes it.
     */
    override val slideScore = SlideScore(slide.pk, albumPk, slideIndex, 0, 0)

    override val ignoreLayersInProgressCalculation = true

    private val activityInteractor = ActivityInteractor(slide.activities, gameRootPath)

    protected open val engine = EngineType.Soundboard

    override val actionsListener = object : SlideActionsListener {
        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers)
        }

        override fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {
            // getOrNull drops indices outside the shape list. A shape tapped again is marked again
            // and its sound is passed on again.
            tappedIndices.mapNotNull { shapes().getOrNull(it) }.forEach { shape ->
                shape.completed = true
                // The slide may end once the last button's sound is over.
                soundOf(shape)?.let { soundsCallback(SoundEffectType.CustomSound(it, callback = { finishIfSlideCompleted() })) }
                    ?: finishIfSlideCompleted()
            }
            // Progress is reported once for the whole batch, after every tapped shape in it is
            // marked.
            updateSlideProgress()
        }

        override fun activityLoaded() {
            updateSlideProgress()
        }
    }

    /**
     * The sound a shape plays, as a full path; null for none.
     */
    protected open fun soundOf(shape: ShapeParams): String? =
        shape.filePathGoodAnswer?.takeIf { it.isNotEmpty() }?.let { gameRootPath + getMP3(it) }

    /**
     * Shapes are looked up anew on each call, from the first activity only. With no activity there
     * are no buttons.
     */
    private fun shapes(): List<ShapeParams> = activityInteractor.activityParams.activities.firstOrNull()?.shapeParamsList ?: emptyList()

    override fun updateSlideProgress() {
        // Shapes with an empty path are not buttons and never count. For example, 3 of 4 buttons
        // played gives 3 * 100 / 4 = 75, and no buttons gives 100.
        val buttons = shapes().filter { it.path.isNotEmpty() }
        onUpdateProgress((if (buttons.isEmpty()) 100 else buttons.count { it.completed } * 100 / buttons.size).toByte())
    }

    /**
     * all on an empty list is true, so a slide without buttons counts as complete at its first
     * check.
     */
    override fun slidePrerequisitesCompleted() = shapes().filter { it.path.isNotEmpty() }.all { it.completed }

    override fun getSlideMetadata(transitionType: TransitionType) =
        SlideMetadata(slideIndex, engine, actionsListener, backgroundParams,
            layerInteractors.map { it.layerParams }, transitionType, activityParams = activityInteractor.activityParams)
}
