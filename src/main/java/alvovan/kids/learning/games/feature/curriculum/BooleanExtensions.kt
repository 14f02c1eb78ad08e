package alvovan.kids.learning.games.feature.curriculum

/**
 * 1 for true, 0 for false, for event properties sent as numbers.
 */
fun Boolean.toNumber(): Int = if (this) 1 else 0
