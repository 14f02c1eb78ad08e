package alvovan.kids.learning.games.feature.library.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.common.RxDisposingVm
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

/**
 * Activity-scoped download manager shared by every library screen.
 */
abstract class DownloadManagerVm : RxDisposingVm() {

    /**
     * Download progress per album-store pk: -1 not downloaded, 0..100 downloading, 100 on the device.
     */
    val pkToProgressMap: MutableMap<Long, MutableLiveData<Int>> = HashMap()

    /**
     * Pks of the downloads now running.
     */
    val gamesInProgress: MutableSet<Long> = HashSet()

    /**
     * True while the menu button plays its downloading animation.
     */
    val menuButtonAnimating = MutableLiveData<Boolean>()

    abstract fun download(albumStore: AlbumStore, collection: CollectionParams?)

    abstract fun clearAnimationIfNotDownloading()

    abstract fun addProgressLiveDataForNewLibraryGames(data: LibraryListParams)

    abstract fun getDownloadProgressLiveData(item: ModelBase): MutableLiveData<Int>

    abstract fun resetNewlyDownloadedGamesCounter()

    abstract fun deleteGame(pk: Long, force: Boolean = false)

    abstract fun clearTempGames()

    abstract fun updateGames()
}
