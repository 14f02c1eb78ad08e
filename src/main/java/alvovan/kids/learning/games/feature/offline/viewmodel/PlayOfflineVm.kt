package alvovan.kids.learning.games.feature.offline.viewmodel

import androidx.navigation.NavDirections
import com.alvovan.lib.utils.SingleLiveEvent
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class PlayOfflineVm : LibraryVm() {

    /**
     * Where to go once the app data, missing when the app started offline, is loaded.
     */
    val appDestinationLoaded = SingleLiveEvent<NavDirections>()

    abstract fun toggleEditMode()

    abstract fun removeGameFromList(pk: Long)

    abstract fun loadRequiredAppData(tag: String)
}
