package alvovan.kids.learning.games.player.core.metadata

import com.alvovan.lib.feature.player.enums.EngineType

import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.params.ActivityParams
import alvovan.kids.learning.games.player.core.params.BackgroundParams
import alvovan.kids.learning.games.player.core.params.LayerParams
import alvovan.kids.learning.games.player.core.params.VideoParams
import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * Metadata for a slide to be presented.
 */
data class SlideMetadata(
    val slideIndex: Int,
    val engine : EngineType,
    val actionsListener: SlideActionsListener,
    val backgroundParams: BackgroundParams,
    val layerParams : List<LayerParams>,
    val transitionType: TransitionType,
    val videoParams: VideoParams? = null,
    val activityParams: ActivityParams? = null
)
