package alvovan.kids.learning.games.player.core

import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * Class representing a destination in the game.
 */
sealed class GameDestination {
    /**
     * A slide destination.
     */
    data class Slide(val index: Int, val transitionType : TransitionType) : GameDestination()

    /**
     * Completion of the game.
     */
    object CompleteGame : GameDestination()
}
