package alvovan.kids.learning.games.feature.library.viewmodel

import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.SingleLiveEvent

/**
 * Shared base of the screens that show rows of games.
 */
abstract class ContentRowBaseVm : ConnectionAwareVm() {

    /**
     * Posted when a logged-out user taps something that needs an account.
     */
    val onboardingRequest = SingleLiveEvent<Any>()

    /**
     * An assigned album plays its album store; any other model is not a game.
     */
    fun getAlbumStore(modelBase: ModelBase?): AlbumStore? =
        when (modelBase) {
            is AlbumStore -> modelBase
            is AssignAlbum -> modelBase.albumStore
            else -> null
        }
}
