package alvovan.kids.learning.games.player.core.metadata

import alvovan.kids.learning.games.player.core.params.ActivityParams

/**
 * Activity metadata for presentation.
 */
data class ActivityMetadata(
    val activityIndex: Int,
    val activityParams: ActivityParams
)
