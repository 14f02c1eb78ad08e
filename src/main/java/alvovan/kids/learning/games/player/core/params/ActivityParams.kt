package alvovan.kids.learning.games.player.core.params

import androidx.lifecycle.MutableLiveData

/**
 * The activities of a slide and the events their interactor sends to the slide view.
 */
class ActivityParams(
    val activities: List<CurrentActivityParams>,
    val currentActivityIndex: MutableLiveData<ActivityState>
) {
    val slideCompletedEvent = MutableLiveData<Boolean>()
    val shakeEvent = MutableLiveData<Any>()
    // Where the right answer was tapped.
    val showConfettiEvent = MutableLiveData<Pair<Float, Float>>()
    val showHelpEvent = MutableLiveData<Any>()
    val popEvent = MutableLiveData<Any>()
}
