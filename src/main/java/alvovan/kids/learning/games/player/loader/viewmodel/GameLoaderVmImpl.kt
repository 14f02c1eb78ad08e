/*
 * Loads a game in two chained steps. It fetches the album store by store pk, then the slide index
 * the album was left at, and asks LoadGameUseCase for that one slide only. Load progress goes to
 * progressLiveData, and a failure of either step to closeGameLoader. When the load finishes,
 * startGame gets the album pk. loading holds the subscription in progress, so closeButtonClicked
 * cancels whichever step is running.
 */
package alvovan.kids.learning.games.player.loader.viewmodel

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import io.reactivex.disposables.Disposable

import alvovan.kids.learning.games.player.loader.usecase.GetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions

/**
 * Streams a game: only the slide the album was left at is loaded before the player starts; the
 * player loads the other slides as they come.
 */
class GameLoaderVmImpl(
    private val getAlbumStoreUseCase: GetAlbumStoreUseCase,
    private val getLastPlayedSlideUseCase: GetLastPlayedSlideUseCase,
    private val loadGameUseCase: LoadGameUseCase
) : GameLoaderVm() {

    /**
     * Replaced by the inner subscription once the store arrives, so dispose reaches the step that
     * is running at that moment.
     */
    private var loading: Disposable? = null

    override fun loadGame(storePk: Long, params: CollectionParams) {
        // The store is posted first, so the screen can show the album before loading starts.
        loading = subscribeDisposing(getAlbumStoreUseCase.execute(GetAlbumStoreUseCase.Params(storePk)), { store ->
            albumStoreLiveData.postValue(store)
            val albumPk = store.album.pk
            loading = subscribeDisposing(
                getLastPlayedSlideUseCase.execute(albumPk).flatMapObservable { slideIndex ->
                    setStreamingColor.postValue(Any())
                    // For a never-played album the index is 0, so slide 0 is loaded.
                    // setStreamingColor is posted just before this load starts.
                    loadGameUseCase.execute(LoadGameUseCase.Params(albumPk, LoadSlideOptions.SelectedSlides(listOf(slideIndex))))
                },
                { progressLiveData.postValue(it) },
                { closeGameLoader.postValue(Any()) },
                { startGame.postValue(albumPk) })
        }, { closeGameLoader.postValue(Any()) })
    }

    /**
     * Disposing only stops the work; nothing is posted to closeGameLoader or startGame here.
     */
    override fun closeButtonClicked() {
        loading?.dispose()
    }
}
