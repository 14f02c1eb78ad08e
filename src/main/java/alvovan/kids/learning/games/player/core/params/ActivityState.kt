package alvovan.kids.learning.games.player.core.params

/**
 * The activity of a slide being played, or Complete once all are done.
 */
sealed class ActivityState {
    data class Active(val index: Int) : ActivityState()

    object Complete : ActivityState()
}
