/*
 * Builds the player's activity data from a list of Activity entities. It produces one
 * CurrentActivityParams for each activity, and each of those holds one ShapeParams for each shape,
 * with the order of both lists kept. The result is stored, together with a LiveData state, in
 * activityParams. Each shape's speaking setting selects a talk or type mode. In talk mode, the
 * shape's first recording path is prefixed with gameRootPath.
 */
package alvovan.kids.learning.games.player.interactor

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.Shape
import alvovan.kids.learning.games.player.core.params.ActivityParams
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.core.params.ShapeParams
import alvovan.kids.learning.games.player.core.params.TalkOrTypeMode

internal class ActivityInteractor(activities: List<Activity>, gameRootPath: String? = null) {

    /**
     * Assigned exactly once, in init. Its state LiveData starts as Complete or as Active(0),
     * depending on whether any activities were given.
     */
    val activityParams: ActivityParams

    init {
        val activityParamsList = mutableListOf<CurrentActivityParams>()

        // With no activities, the list stays empty and the state starts as Complete. Otherwise,
        // the state starts as Active(0), which is the index of the first entry in
        // activityParamsList.
        activityParams = if (activities.isEmpty()) {
            ActivityParams(activityParamsList, MutableLiveData(ActivityState.Complete))
        } else {
            activities.forEach { activity ->
                val shapeParamsList = mutableListOf<ShapeParams>()
                activity.shapes.forEach { shape ->
                    var talkTypeMode: TalkOrTypeMode = TalkOrTypeMode.None
                    val usingSpeakingMode = shape.settings.isUsingSpeakingMode()
                    if (usingSpeakingMode != null) {
                        talkTypeMode = if (usingSpeakingMode) TalkOrTypeMode.Talk else TalkOrTypeMode.Type
                    }

                    // The prefix is added only in Talk mode when the path is non-null and
                    // non-empty. For example, a root of "/games/g1/" and "a.mp3" give
                    // "/games/g1/a.mp3". In Type or None mode, the path is passed on unchanged,
                    // and filePathRecording2 is never prefixed.
                    val audioFilePathFirst = if (talkTypeMode == TalkOrTypeMode.Talk &&
                        shape.filePathRecording1 != null && shape.filePathRecording1 != ""
                    ) {
                        gameRootPath + shape.filePathRecording1
                    } else {
                        shape.filePathRecording1
                    }

                    shapeParamsList.add(ShapeParams(
                        filePathGoodAnswer = audioFilePathFirst,
                        filePathBadAnswer = shape.filePathRecording2,
                        path = shape.path,
                        settings = shape.settings,
                        completed = false,
                        talkOrTypeMode = talkTypeMode
                    ))
                }
                // Entries are added in activity order, so an index in Active(n) matches the n-th
                // activity.
                activityParamsList.add(CurrentActivityParams(
                    filePath = activity.filePathIntroRecording,
                    shapeParamsList = shapeParamsList,
                    activitySettings = activity.settings
                ))
            }
            ActivityParams(activityParamsList, MutableLiveData(ActivityState.Active(0)))
        }
    }
}
