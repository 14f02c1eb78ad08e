/*
 * Drives the offline play screen by posting results from use-case streams into the inherited
 * observable fields. Construction starts loading the downloaded games into itemsList as one row
 * with no selection. The screen then can start a game, toggle edit mode, drop a game from that
 * row, check the offer destination, or load app data. Loading app data shows a spinner, checks for
 * a fresh install, prepares the app, and picks a navigation target, falling back to the game list
 * when onboarding reports Complete or fails.
 */
package alvovan.kids.learning.games.feature.offline.viewmodel

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.server.entities.AlbumStore
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

class PlayOfflineVmImpl(
    private val getOfflineGamesUseCase: GetOfflineGamesUseCase,
    private val prepareAppUseCase: PrepareAppUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val finishOnboardingUseCase: FinishOnboardingUseCase,
    private val checkFreshInstallUseCase: CheckFreshInstallUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase
) : PlayOfflineVm() {

    /**
     * Loading begins as soon as the object exists. Because postValue stores the result, a view
     * that subscribes later still receives it.
     */
    init {
        getDownloadedGames()
    }

    /**
     * The whole result becomes a single TtkRow with selected pk 0. Errors are swallowed, leaving
     * itemsList as it was.
     */
    private fun getDownloadedGames() {
        getOfflineGamesUseCase.execute()
            .subscribe({ albumStoreList ->
                itemsList.postValue(
                    LibraryListParams(
                        listOf(TtkRow(albumStoreList)),
                        0L
                    )
                )
            }, {})
    }

    /**
     * A successful local-slide check posts the album with true; any error posts it with false.
     * Either way the screen receives exactly one prepared item.
     */
    override fun startGame(albumStore: AlbumStore) {
        subscribeDisposing(isLastSlideLocallyExistUseCase.execute(
            IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk)
        ), {
            preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, true))
        }, {
            preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, false))
        })
    }

    /**
     * The callback is only handed to navigateToOfferDestination together with the stored
     * destination; if reading the destination fails, nothing happens.
     */
    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        getStoredOfferPageDestinationUseCase.execute().subscribe({
            navigateToOfferDestination(it, onPremiumUserIdentified)
        }, {})
    }

    /**
     * A missing value counts as false, so the first toggle posts true.
     */
    override fun toggleEditMode() = editModeState.postValue(!(editModeState.value ?: false))

    /**
     * Only the first row is edited, and every entry with a matching albumStorePk is dropped. The
     * selection survives unless it is the removed game: with selection 7, removing 3 keeps 7,
     * while removing 7 resets it to 0. With no loaded row nothing is posted.
     */
    override fun removeGameFromList(pk: Long) {
        itemsList.value?.list?.getOrNull(0)?.let { row ->
            val newList = row.content?.toMutableList()
            newList?.removeAll { it.albumStorePk == pk }
            itemsList.postValue(
                LibraryListParams(
                    listOf(TtkRow(newList)), itemsList.value?.selectedGamePk?.let {
                        if (it != pk) {
                            it
                        } else {
                            0L
                        }
                    } ?: 0L))
        }
    }

    /**
     * The tag is passed through to PrepareAppUseCase with item 0 and no deep link.
     */
    override fun loadRequiredAppData(tag: String) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        checkFreshInstallUseCase.execute().subscribe({ freshInstall ->
            prepareAppUseCase.execute(
                PrepareAppUseCase.Params(
                    tag,
                    0L,
                    DeepLinkType.NoDeepLink,
                    freshInstall
                )
            ).subscribe({ action ->
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                // A Navigate result is posted as is, while Complete moves on to finishing
                // onboarding. The spinner is already hidden at this point.
                when (action) {
                    is Navigate -> appDestinationLoaded.postValue(action.direction)
                    Complete -> {
                        finishOnboardingUseCase.execute(DeepLinkType.NoDeepLink)
                            .subscribe({ nextAction ->
                                when (nextAction) {
                                    is Navigate -> appDestinationLoaded.postValue(nextAction.direction)
                                    // The game list is the destination both when onboarding
                                    // reports Complete and when it fails.
                                    Complete -> {
                                        appDestinationLoaded.postValue(
                                            MainNavGraphDirections.actionGlobalTtkListFragment()
                                        )
                                    }
                                }
                            }, {
                                appDestinationLoaded.postValue(MainNavGraphDirections.actionGlobalTtkListFragment())
                            })
                    }
                }
            }, {
                // On any failure in the outer two steps only the spinner is hidden; no destination
                // is posted.
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            })
        }, {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }
}
