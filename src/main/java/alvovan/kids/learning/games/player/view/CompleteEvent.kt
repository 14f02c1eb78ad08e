package alvovan.kids.learning.games.player.view

/**
 * The current slide is done; isAnimate asks for the pop animation before the next slide.
 */
data class CompleteEvent(val isAnimate: Boolean)
