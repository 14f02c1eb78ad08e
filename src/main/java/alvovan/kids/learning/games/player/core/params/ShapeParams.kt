/*
 * Describes one shape: optional good and bad answer file paths, path points, settings and a
 * mutable completion flag that starts false.
 */
package alvovan.kids.learning.games.player.core.params

import com.alvovan.lib.feature.player.entity.PathPoint
import com.alvovan.lib.feature.player.entity.ShapeSettings

data class ShapeParams(
    val filePathGoodAnswer: String?,
        val filePathBadAnswer: String?,
    val path: List<PathPoint>,
    val settings: ShapeSettings,
    var completed : Boolean = false,
    val talkOrTypeMode: TalkOrTypeMode = TalkOrTypeMode.None
)
