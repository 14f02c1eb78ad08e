package alvovan.kids.learning.games.player.core.type

/**
 * How a slide comes on screen: filling the game area at game start, or sliding in from the left
 * (going back) or from the right (going forward).
 */
enum class TransitionType {
    GameStart, MoveLeft, MoveRight
}
