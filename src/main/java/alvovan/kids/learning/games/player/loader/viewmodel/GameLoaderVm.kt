package alvovan.kids.learning.games.player.loader.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.server.entities.AlbumStore

/**
 * The game loader screen: shows the album being loaded and its progress, then starts the player
 * with the album id, or closes when the game cannot be loaded.
 */
abstract class GameLoaderVm : ConnectionAwareVm() {
    val albumStoreLiveData = MutableLiveData<AlbumStore>()
    val progressLiveData = MutableLiveData<Int>()
    // Posted when only part of the game is being loaded, the rest following during play.
    val setStreamingColor = MutableLiveData<Any>()
    val startGame = MutableLiveData<Long>()
    val closeGameLoader = MutableLiveData<Any>()

    abstract fun loadGame(storePk: Long, params: CollectionParams)

    abstract fun closeButtonClicked()
}
