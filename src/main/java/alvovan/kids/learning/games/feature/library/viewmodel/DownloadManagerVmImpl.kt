/*
 * Tracks game downloads for the library screen, mapping each album store pk to a progress LiveData
 * and keeping the pks still downloading. Progress runs 0 to 100 from the load use case; 100 marks
 * games already on disk and -1 marks games listed but not downloaded or just deleted. Download
 * start and end are sent to analytics, and the menu button animation stops once no download
 * remains.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DownloadEndReason
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.DownloadEvents
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

import io.reactivex.disposables.CompositeDisposable

import alvovan.kids.learning.games.feature.core.usecase.DeleteTemporaryGamesUseCase
import alvovan.kids.learning.games.feature.offline.usecase.DeleteGameUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.GetLocallyAvailableGamesUseCase
import alvovan.kids.learning.games.player.WipFeatures
import alvovan.kids.learning.games.player.loader.usecase.ClearAllAlbumsProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameFilesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameMetadataUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions
import alvovan.kids.learning.games.player.loader.usecase.UpdateGameEntityUseCase

class DownloadManagerVmImpl(
    private val deleteGameUseCase: DeleteGameUseCase,
    private val getLocallyAvailableGamesUseCase: GetLocallyAvailableGamesUseCase,
    private val deleteTemporaryGamesUseCase: DeleteTemporaryGamesUseCase,
    private val getSavedGamesUseCase: GetOfflineGamesUseCase,
    internal val updateGameEntityUseCase: UpdateGameEntityUseCase,
    private val loadGameUseCase: LoadGameUseCase,
    private val clearGameFilesUseCase: ClearGameFilesUseCase,
    private val clearGameMetadataUseCase: ClearGameMetadataUseCase,
    clearAllLastPlayedSlideUseCase: ClearAllLastPlayedSlideUseCase,
    clearAllAlbumsProgressUseCase: ClearAllAlbumsProgressUseCase
) : DownloadManagerVm() {
    /**
     * Holds the subscriptions added directly here, which onCleared disposes; subscribeDisposing
     * calls do not add to it.
     */
    private val disposables = CompositeDisposable()

    init {
        setProgressForLocallyAvailableGames()

        // Last played slides and album progress are wiped only when this flag is on; results and
        // errors are ignored.
        if (WipFeatures.isClearScoreAndLastPlayed()) {
            disposables.add(
                clearAllLastPlayedSlideUseCase.execute()
                    .subscribe({}, {})
            )
            disposables.add(
                clearAllAlbumsProgressUseCase.execute()
                    .subscribe({}, {})
            )
        }
    }

    /**
     * Gives every locally available pk a fresh LiveData at 100, replacing any existing entry;
     * errors are ignored.
     */
    private fun setProgressForLocallyAvailableGames() {
        disposables.add(getLocallyAvailableGamesUseCase.execute()
            .subscribe({ set ->
                set.forEach { pk ->
                    pkToProgressMap[pk] = MutableLiveData(100)
                }
            }, {}))
    }

    override fun download(albumStore: AlbumStore, collection: CollectionParams?) =
        downloadOrReload(albumStore, collection)

    /**
     * Resets the bar to 0 before subscribing, so a game shown at 100 or -1 restarts from zero; a
     * pk without a LiveData does not get one here.
     */
    private fun downloadOrReload(albumStore: AlbumStore, collection: CollectionParams? = null) {
        gamesInProgress.add(albumStore.pk)
        pkToProgressMap[albumStore.pk]?.postValue(0)
        addDownloadSubscription(albumStore, collection)
    }

    private fun addDownloadSubscription(albumStore: AlbumStore, collection: CollectionParams?) {
        // Captured by the progress lambda, so Started is tracked at most once per download.
        var downloadStartedEventSent = false
        val userName = albumStore.album.fields.user?.userName ?: ""
        val gameName = albumStore.gameName
        val paid = !albumStore.isFree
        Tinalytics.track(
            DownloadEvents.CellDownloadTapped(
                userName,
                gameName,
                paid,
                true,
                collection
            )
        )
        val endedEvent =
            DownloadEvents.CellDownloadEnded(
                userName,
                gameName,
                paid,
                true,
                collection
            )
        subscribeDisposing(
            loadGameUseCase.execute(LoadGameUseCase.Params(albumStore.album.pk, LoadSlideOptions.AllSlides)),
            {
                // Fires on the first value strictly between 0 and 100: for progress 0, 3, 40, 100
                // it fires at 3, and a jump from 0 straight to 100 never sends it.
                if (!downloadStartedEventSent && it > 0 && it < 100) {
                    downloadStartedEventSent = true
                    Tinalytics.track(
                        DownloadEvents.CellDownloadStarted(
                            userName,
                            gameName,
                            paid,
                            true,
                            collection
                        )
                    )
                }
                pkToProgressMap[albumStore.pk]?.postValue(it)
            },
            {
                // This ending is tracked as Canceled; the bar keeps its last posted value.
                Tinalytics.track(endedEvent.finish(DownloadEndReason.Canceled))
                gamesInProgress.remove(albumStore.pk)
                // The animation stops only when this was the last running download.
                if (gamesInProgress.isEmpty()) menuButtonAnimating.postValue(false)
            },
            {
                // Completion bumps the stored newly downloaded counter, which
                // resetNewlyDownloadedGamesCounter sets back to 0.
                Tinalytics.track(endedEvent.finish(DownloadEndReason.Completed))
                SharedPrefManager.getInstance().increment("newlyDownloadedGamesCounter")
                gamesInProgress.remove(albumStore.pk)
                if (gamesInProgress.isEmpty()) menuButtonAnimating.postValue(false)
            }
        )
    }

    /**
     * Posts true while any pk is still downloading, false otherwise.
     */
    override fun clearAnimationIfNotDownloading() {
        menuButtonAnimating.postValue(!gamesInProgress.isEmpty())
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Adds a -1 LiveData for each row item pk with no entry, keeping existing ones such as 100 or
     * mid-download; rows with null content are skipped.
     */
    override fun addProgressLiveDataForNewLibraryGames(data: LibraryListParams) {
        data.list.forEach { row ->
            row.content?.forEach {
                pkToProgressMap[it.albumStorePk] =
                    pkToProgressMap[it.albumStorePk] ?: MutableLiveData(-1)
            }
        }
    }

    /**
     * An unknown pk gets a new LiveData at 0 that is not stored, so later posts for that pk never
     * reach it.
     */
    override fun getDownloadProgressLiveData(item: ModelBase) = pkToProgressMap[item.albumStorePk]
        ?: MutableLiveData(0)

    override fun resetNewlyDownloadedGamesCounter() {
        SharedPrefManager.getInstance().putInt("newlyDownloadedGamesCounter", 0)
    }

    /**
     * Posts -1 first so the game shows as not downloaded; force goes to the use case.
     */
    override fun deleteGame(pk: Long, force: Boolean) {
        pkToProgressMap[pk]?.postValue(-1)
        subscribeDisposing(deleteGameUseCase.execute(DeleteGameUseCase.Params(pk, force)))
    }

    override fun clearTempGames() {
        subscribeDisposing(deleteTemporaryGamesUseCase.execute())
        subscribeDisposing(clearGameMetadataUseCase.execute())
    }

    override fun updateGames() {
        // Read before being set, so only a call finding it unset passes true to the updates; later
        // calls pass false.
        val hidden = SharedPrefManager.getInstance().getBoolean("games_updated_with_hidden_flag")
        if (!hidden) SharedPrefManager.getInstance().putBoolean(
            "games_updated_with_hidden_flag",
            true
        )

        disposables.add(getSavedGamesUseCase.execute()
            .subscribe({ list ->
                list.forEach { albumStore ->
                    subscribeDisposing(
                        updateGameEntityUseCase.execute(
                            UpdateGameEntityUseCase.Params(
                                albumStore.album.pk,
                                !hidden
                            )
                        ),
                        {
                            // A true update result triggers clearing its files and downloading it
                            // again.
                            if (it) reDownloadNewRepositoryGame(albumStore)
                        },
                        {}
                    )
                }
            }, {}))
    }

    /**
     * After the files are cleared, force-deletes the game and downloads it again; the delete posts
     * -1 and the download then posts 0.
     */
    internal fun reDownloadNewRepositoryGame(albumStore: AlbumStore) {
        subscribeDisposing(
            clearGameFilesUseCase.execute(albumStore.album.pk),
            {
                deleteGame(albumStore.pk, true)
                downloadOrReload(albumStore)
            },
            {})
    }
}
