package alvovan.kids.learning.games.player.core

/**
 * All possible slide completion reasons.
 */
enum class SlideCompletionReason {
    NextButton, PrevButton, SlideCompleted, ReplayGame
}
