/*
 * Runs a question slide in which each activity's spoken question repeats on a timer until the
 * child taps an answer, then scores the tap and moves to the next activity. When an activity
 * loads, the question timer starts and progress is reported. A tap stops the timer, is scored as
 * correct or wrong, posts a visual event through the activity params and plays a feedback sound.
 * The sound's callback either replays the question or advances `currentActivityIndex` and posts
 * the next `ActivityState`. The index, the answered flags, the timer and two help counters are
 * shared by all of these steps.
 */
package alvovan.kids.learning.games.player.interactor

import android.media.MediaMetadataRetriever
import android.net.Uri

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

class QuestionInteractor(albumPk: Long,
                         slide: Slide,
                         slideIndex: Int,
                         gameRootPath: String,
                         onComplete: (Boolean) -> Unit,
                         soundsCallback: (SoundEffectType) -> Unit,
                         onUpdateProgress: (Byte) -> Unit,
                         onUpdateScore: (SlideScore) -> Unit) :
    SlideInteractor(albumPk = albumPk, slide = slide, slideIndex = slideIndex, gameRootPath = gameRootPath,
                    onComplete = onComplete, soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress, onUpdateScore = onUpdateScore) {

    override val slideScore = SlideScore(slide.pk, albumPk, slideIndex, 0, 0)

    /**
     * Owns the activity params whose events (help, shake, pop, confetti, state) the UI observes.
     */
    private val activityInteractor = ActivityInteractor(slide.activities)
    override val ignoreLayersInProgressCalculation = true

    private var currentActivityIndex: Int = 0
    private var questionDisposable: Disposable? = null
    private var activitiesCompleted = false
    private var mistakesCount = 0
    /**
     * One flag per activity, all false at first; an activity is flagged as soon as it is answered
     * correctly, before its sound finishes.
     */
    private val activityAnswered = slide.activities.map { false }.toBooleanArray()

    override val actionsListener = object : SlideActionsListener {

        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers = touchedLayers)
        }

        override fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {
            // Stops the repeating question before scoring, so it cannot talk over the feedback
            // sound.
            questionDisposable?.dispose()
            questionDisposable = null
            // Ignores taps once the activity is answered or every activity is done, so a tap made
            // while the correct-answer sound is playing is never counted twice.
            if (isCurrentActivityAnswered()) return

            // Any tapped index counts as correct; an empty list means the tap missed every target.
            if (tappedIndices.isNotEmpty()) {
                slideScore.incrementCorrectAnswers()
                popSlide()
                playCorrectAnswer()
                activityInteractor.activityParams.showConfettiEvent.postValue(Pair(x, y))
            } else {
                slideScore.incrementWrongAnswers()
                shakeSlide()
                playWrongAnswer()
                mistakesCount++
                if ((mistakesCount % 3) == 0) showHelp()
            }
            onUpdateScore(slideScore)
        }

        override fun activityLoaded() {
            playQuestion()
            updateSlideProgress()
        }

    }

    private fun isCurrentActivityAnswered(): Boolean {
        // Also true past the last activity, which keeps the array access in range.
        return currentActivityIndex >= slide.activities.size || (currentActivityIndex < slide.activities.size && activityAnswered[currentActivityIndex])

    }

    private fun playQuestion() {
        questionDisposable?.dispose()
        questionDisposable = null
        // Guards the `activityParams` getter, which indexes this same list.
        if (currentActivityIndex < activityInteractor.activityParams.activities.size) {

            val filePathMp3 = activityParams.filePath?.getMP3()

            if (!filePathMp3.isNullOrEmpty()) {
                val uri: Uri = Uri.parse(gameRootPath + filePathMp3)
                val mmr = MediaMetadataRetriever()
                var duration = 0
                try {
                    mmr.setDataSource(AlvoVanApplication.getAppContext(), uri)
                    // A missing or unreadable duration leaves 0, so the question still repeats.
                    duration = (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0").toInt()
                } catch (e: RuntimeException) {
                    // duration stays 0 when the metadata can't be read
                } finally {
                    mmr.release()
                }
                // Fires at once and then every clip length plus 5 s; e.g. a 2000 ms clip plays at
                // 0, 7000 and 14000 ms until disposed.
                questionDisposable = Observable.interval(0, duration + 5 * 1000L, TimeUnit.MILLISECONDS)
                    .subscribe(
                    {
                        soundsCallback(
                            SoundEffectType.CustomSound(
                                gameRootPath + filePathMp3, callback = ReplayQuestionCallback()
                            )
                        )

                    },
                    {
                        // errors are ignored
                    }

                )
            }
        }
    }



    /**
     * Swaps a trailing extension of three or four letters for `.mp3`, e.g. "q1.wav" → "q1.mp3" and
     * "q1.jpeg" → "q1.mp3"; paths without such an extension are returned unchanged.
     */
    fun String.getMP3(): String {
        val regex = Regex("\\.[a-zA-Z][a-zA-Z][a-zA-Z][a-zA-Z]?$")
        return replace(regex, ".mp3")
    }

    private var lazyQuestionsCount = 0

    /**
     * Counts question replays that played to completion; after three of them it shows help and
     * starts counting again. Only a wrong answer also resets the count.
     */
    private inner class ReplayQuestionCallback: (Boolean) -> Unit {
        override fun invoke(completed: Boolean) {
            if (completed) lazyQuestionsCount++
            if (lazyQuestionsCount == 3) {
                showHelp()
                lazyQuestionsCount = 0
            }
        }
    }

    override fun slidePrerequisitesCompleted() = activitiesCompleted

    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata =
        with(this) {
            SlideMetadata(slideIndex = slideIndex,
                          engine = EngineType.Questions,
                          actionsListener = actionsListener,
                          backgroundParams = backgroundParams,
                          layerParams = layerInteractors.map { it.layerParams },
                          transitionType = transitionType,
                          activityParams = activityInteractor.activityParams
        )
    }

    private fun showHelp() {
        activityInteractor.activityParams.showHelpEvent.postValue(Any())
    }

    private fun shakeSlide() {
        activityInteractor.activityParams.shakeEvent.postValue(Any())
    }

    private fun popSlide() {
        activityInteractor.activityParams.popEvent.postValue(Any())
    }

    private fun playCorrectAnswer() {
        // The index advances only in the callback below, after the sound ends, so the activity is
        // marked first to block further taps in the meantime.
        activityAnswered[currentActivityIndex] = true
        val params = activityInteractor.activityParams
        val callback = { _: Boolean ->
            currentActivityIndex++
            if (currentActivityIndex >= params.activities.size) {
                params.currentActivityIndex.postValue(ActivityState.Complete)
                activitiesCompleted = true
                finishIfSlideCompleted()
            } else {
                params.currentActivityIndex.postValue(ActivityState.Active(currentActivityIndex))
            }
        }
        // Uses the first shape of the current activity, read now while the index still points at
        // the activity just answered.
        val filePathGoodAnswer = activityParams.shapeParamsList[0].filePathGoodAnswer?.getMP3()
        val rightActivityCallBack  =
            if (!filePathGoodAnswer.isNullOrEmpty()) SoundEffectType.CustomSound(gameRootPath + filePathGoodAnswer, callback = callback)
            else SoundEffectType.GenericActionCompleted(callback)

        soundsCallback(rightActivityCallBack)
    }

    private fun playWrongAnswer() {
        val replayQuestionCallback = { completed: Boolean ->
            if (completed) playQuestion()
        }
        val filePathBadAnswer = activityParams.shapeParamsList[0].filePathBadAnswer?.getMP3()
        val wrongActivityCallBack =
            if (!filePathBadAnswer.isNullOrEmpty()) SoundEffectType.CustomSound(gameRootPath + filePathBadAnswer, callback = replayQuestionCallback)
            else SoundEffectType.GenericActionFailed(replayQuestionCallback)
        soundsCallback(wrongActivityCallBack)
        lazyQuestionsCount = 0
    }

    override fun completeSlide(isAnimate: Boolean) {
        // Always completes without animation, whatever the caller asks for.
        super.completeSlide(false)
    }

    override fun updateSlideProgress() {
        // Percentage of activities already passed, e.g. 1 of 4 gives 25. With no activities the
        // float division gives NaN, which converts to 0.
        val progress = (currentActivityIndex.toFloat()/ activityInteractor.activityParams.activities.size * 100).toInt().toByte()
        onUpdateProgress(progress)
    }

    override fun clear() {
        super.clear()
        // Stops the question timer so it cannot keep playing after the slide is cleared.
        questionDisposable?.dispose()
    }

    /**
     * Valid only while `currentActivityIndex` is below the activity count; callers check that
     * first.
     */
    private val activityParams: CurrentActivityParams get() = activityInteractor.activityParams.activities[currentActivityIndex]
}
