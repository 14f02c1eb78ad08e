package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType

import alvovan.kids.learning.games.player.core.params.ShapeParams
import alvovan.kids.learning.games.player.core.params.TalkOrTypeMode
import alvovan.kids.learning.games.player.core.type.SoundEffectType

/**
 * Like a soundboard, but a Talk shape speaks its recording when tapped and a Type shape is done
 * once something has been typed into it; the slide is done when every shape is.
 */
class TalkOrTypeInteractor(albumPk: Long,
                           slide: Slide,
                           slideIndex: Int,
                           gameRootPath: String,
                           onComplete: (Boolean) -> Unit,
                           soundsCallback: (SoundEffectType) -> Unit,
                           onUpdateProgress: (Byte) -> Unit,
                           onUpdateScore: (SlideScore) -> Unit
) : SoundboardInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    override val engine = EngineType.TalkType

    // ActivityInteractor already put Talk recordings under gameRootPath.
    override fun soundOf(shape: ShapeParams): String? =
        if (shape.talkOrTypeMode == TalkOrTypeMode.Talk) shape.filePathGoodAnswer?.takeIf { it.isNotEmpty() } else null
}
