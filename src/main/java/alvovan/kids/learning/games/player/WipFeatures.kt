package alvovan.kids.learning.games.player

/**
 * Switches for features still in progress.
 */
object WipFeatures {
    // When on, every last-played slide and album score is wiped at start-up.
    fun isClearScoreAndLastPlayed(): Boolean = false
}
