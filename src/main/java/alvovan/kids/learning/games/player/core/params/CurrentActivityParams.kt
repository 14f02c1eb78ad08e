/*
 * Groups an optional file path with per-shape parameters and activity settings as one value.
 */
package alvovan.kids.learning.games.player.core.params

import com.alvovan.lib.feature.player.entity.ActivitySettings

data class CurrentActivityParams(
    val filePath: String?,
    val shapeParamsList: List<ShapeParams>,
    val activitySettings: ActivitySettings
)
