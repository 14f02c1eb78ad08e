package alvovan.kids.learning.games.player.core

/**
 * Which of the slide navigation arrows are shown.
 */
enum class NavigationButtonsVisibility {
    LeftOnly, RightOnly, Both
}
