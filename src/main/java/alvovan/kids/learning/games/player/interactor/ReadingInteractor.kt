/*
 * Runs a reading slide that plays the first activity's intro recording and finishes once that
 * recording has ended and the slide has been touched. Starting the slide sets the touch flag up
 * front when the activity's `advance` setting is on. It also starts the recording and copies the
 * page link. The recording's callback marks the instruction done and asks the base class to finish
 * if both conditions now hold.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType

import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

class ReadingInteractor(albumPk: Long,
                        slide: Slide,
                        slideIndex: Int,
                        gameRootPath: String,
                        onComplete: (Boolean) -> Unit,
                        soundsCallback: (SoundEffectType) -> Unit,
                        onUpdateProgress: (Byte) -> Unit,
                        onUpdateScore: (SlideScore) -> Unit,
) : EmptySlideInteractor(albumPk = albumPk, slide = slide, slideIndex = slideIndex, gameRootPath = gameRootPath,
                         onComplete = onComplete, soundsCallback = soundsCallback,
                         onUpdateProgress = onUpdateProgress, onUpdateScore = onUpdateScore) {
    private var instructionCompleted = false

    override fun startSlide() {
        super.startSlide()

        // With no activities nothing is played, so the instruction flag is never set here.
        slide.activities.getOrNull(0)?.let { activityPack ->
            if (activityPack.settings.advance) {
                // With `advance` set, the recording ending alone satisfies the prerequisites.
                slideTouched = true
            }

            soundsCallback(SoundEffectType.CustomSound(filePath = gameRootPath + activityPack.filePathIntroRecording,
                                                       callback = { _ ->
                                                           instructionCompleted = true
                                                           finishIfSlideCompleted()
                                                       }))
            linkToPage = activityPack.settings.linkToPage
        }
    }

    override fun slidePrerequisitesCompleted(): Boolean {
        return slideTouched && instructionCompleted
    }

    /**
     * No activity params are passed, since this slide has no tap-to-answer activities.
     */
    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata =
        SlideMetadata(slideIndex = slideIndex,
                      engine = EngineType.SaySomething,
                      actionsListener = actionsListener,
                      backgroundParams = backgroundParams,
                      layerParams = layerInteractors.map { it.layerParams },
                      transitionType = transitionType
        )
}
