/*
 * Drives the game list screen: on creation it clears the play history, then loads the game rows
 * and the category configuration, posting each result to live data held by the base class. Every
 * row list, whether the first load or a suggestion-driven reload, passes through addCurriculums,
 * which waits for the curriculum list and may put a learning-plan row first. Each loaded list is
 * then handed to storeAlbumsUseCase. Item clicks remember the last real section and position so
 * that clicks reported from section "0" reuse them. prepareItem records a pending model that the
 * next suggestion load moves into lastClickedModelBase.
 */
package alvovan.kids.learning.games.feature.ttk.list

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.utils.AgeLanguageUtils
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumsUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.CleanupTtkHistoryUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SavePlayedGameUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SaveSeenGameUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.SetMarketingConsentUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesWithSuggestionsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

class TtkListVmImpl(
    private val getGamesUseCase: TtkListGetGamesUseCase,
    private val getGamesWithSuggestionsUseCase: TtkListGetGamesWithSuggestionsUseCase,
    private val getCurriculumsUseCase: GetCurriculumsUseCase,
    private val getCurriculumUseCase: GetCurriculumUseCase,
    private val storeAlbumsUseCase: StoreAlbumsUseCase,
    private val getAlbumStoreUseCase: GetAlbumStoreUseCase,
    private val getAlbumStoreByHashUseCase: GetAlbumStoreByHashUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val savePlayedGameUseCase: SavePlayedGameUseCase,
    private val saveSeenGameUseCase: SaveSeenGameUseCase,
    private val cleanupTtkHistoryUseCase: CleanupTtkHistoryUseCase,
    private val setMarketingConsentUseCase: SetMarketingConsentUseCase,

    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase,
    private val parameters: Parameters,
    private val remoteLogger: RemoteLogger
    ) : TtkListVm() {

    /**
     * Set by prepareItem and used once by loadGameListWithSuggestions, which moves it to
     * lastClickedModelBase and clears it.
     */
    private var loadingModelBase: ModelBase? = null

    /**
     * Holds only the current suggestion-list subscription, so a newer load or disposeNewGameList
     * can cancel an older one before its result is posted.
     */
    private var newListLoading: Disposable? = null
    /**
     * Section and position from the last click whose section was not "0"; both stay empty until
     * such a click arrives.
     */
    private var lastSectionId: String = ""
    private var lastPositionInSection: String = ""

    init {
        // Games and categories are requested only after cleanup ends; the error callback runs the
        // same block, so a failed cleanup still fills the screen.
        cleanupHistory {
            getGames()
            getCategories()
        }
    }

    private fun cleanupHistory(executeAfterCleanup: () -> Unit) {
        cleanupTtkHistoryUseCase.execute().subscribe(
            { executeAfterCleanup() },
            { executeAfterCleanup() }
        )
    }

    override fun viewAppeared() {
        buttonsVisible.postValue(LoginManager.getInstance().isLoggedIn)
        // The spinner is shown only while no list has been posted yet, so it does not reappear
        // over an already loaded screen.
        if (itemsList.value == null) {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        }
    }

    private fun getGames() {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        addCurriculums(getGamesUseCase.execute())
            .subscribe({
                itemsList.postValue(LibraryListParams(it))
                // Storing the albums runs without waiting for a result and ignores its errors, so
                // it never changes what is shown. The spinner is hidden on both success and error
                // so it cannot stay on screen.
                storeAlbumsUseCase.execute(it).subscribe({}, {})
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            }, { spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone)) })
    }

    // Prepends a learning plan row built from the curriculums for the current age and language.
    private fun addCurriculums(source: Single<List<TtkRow>>): Single<List<TtkRow>> {
        // Errors are logged and then passed on, so a curriculum failure fails the zip and with it
        // the whole list, not just the plan row.
        val lps = getCurriculumsUseCase
            .execute(GetCurriculumsUseCase.Params(AgeLanguageUtils.getLanguageId(), AgeLanguageUtils.getAgeId()))
            .doOnError { remoteLogger.d("CurriculumsPreloading", "CURRICULUM ERROR $it") }

        return Single.zip(source, lps, { result, curriculums: List<CurriculumMetadata> ->
            SharedPrefManager.getInstance().putString("presented_lps",
                curriculums.joinToString("\n") { "https://admin.example/admin/store/curriculum/${it.id}/change/" })
            remoteLogger.d("CurriculumsPreloading", "SHOWING CURRICULUMS: ${ curriculums.joinToString { "${it.id}: ${it.name}"}}")
            // When there are no curriculums, the rows are returned unchanged and nothing is
            // preloaded.
            if (curriculums.isEmpty()) {
                return@zip result
            }
            preloadCurriculums(curriculums)
            // The fixed id -10 marks this added row. Source rows [A, B] become [plan, A, B], and
            // an empty source gives [plan].
            val curriculumRow = TtkRow(
                curriculumsList = curriculums,
                sectionName = AlvoVanApplication.getStr(R.string.my_learning_plan),
                id = -10,
                sectionOriginalWrapper = true
            )

            if (result.isEmpty())
                listOf(curriculumRow)
            else
                result.toMutableList().apply { this.add(0, curriculumRow) }
        })
    }

    private fun preloadCurriculums(curriculums: List<CurriculumMetadata>) {
        curriculums.forEach { curriculum ->
            getCurriculumUseCase.execute(curriculum.id).subscribe({
                it.coverImage?.apply {
                    // Each cover image is fetched on its own new thread into Glide's disk cache.
                    // submit().get() blocks until the download ends, so it must stay off the main
                    // thread, and runCatching drops any failure.
                    val thread = Thread { runCatching { Glide.with(AlvoVanApplication.getAppContext()).downloadOnly().diskCacheStrategy(DiskCacheStrategy.DATA).load(this).submit().get() } }
                    thread.start()
                }
            }, { })
        }
    }

    override fun loadGameListWithSuggestions(albumId: String?, sectionId: String?, positionInSection: String?) {
        // A model prepared before this load becomes the last clicked one; clearing it means a
        // later load cannot promote it again.
        loadingModelBase?.apply {
            lastClickedModelBase = this
            loadingModelBase = null
        }

        newListLoading?.dispose()
        // A null albumId posts 0 as the selected id. Load errors are ignored and leave the current
        // list in place.
        newListLoading = addCurriculums(getGamesWithSuggestionsUseCase.execute(TtkListGetGamesWithSuggestionsUseCase.Params(albumId, sectionId, positionInSection))).subscribe({
            storeAlbumsUseCase.execute(it).subscribe({}, {})
            itemsList.postValue(LibraryListParams(it, albumId?.toLong() ?: 0))
        }, {})
    }

    override fun itemClick(modelBase: ModelBase?, sectionId: String?, positionInSection: String?, globalPosition: Int?, sectionName: String?) {
        // Clicks from section "0" are forwarded with the remembered section and position instead
        // of their own and do not overwrite them; any other click updates them, with null stored
        // as "".
        if(sectionId == "0") {
            super.itemClick(modelBase, lastSectionId, lastPositionInSection, globalPosition, sectionName)
        } else {
            super.itemClick(modelBase, sectionId, positionInSection, globalPosition, sectionName)
            lastSectionId = sectionId ?: ""
            lastPositionInSection = positionInSection ?: ""
        }
    }

    override fun startGame(albumStore: AlbumStore) {
        // The flag posted with the album store depends on which callback fires: true when the
        // last-slide check succeeds, false on any error.
        subscribeDisposing(isLastSlideLocallyExistUseCase.execute(IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk)), {
            preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, true))
        }, {
            preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, false))
        })
    }

    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        // If reading the stored destination fails, the error is dropped and no navigation follows.
        getStoredOfferPageDestinationUseCase.execute().subscribe({
            navigateToOfferDestination(it, onPremiumUserIdentified)
        }, { })
    }

    override fun updateVisibleItemPosition(position: Int) {
        visiblePosition.postValue(position)
    }

    override fun downloadAlbumStoreAndStart(storePk: Long) {
        startAlbumStoreFromDeepLink(getAlbumStoreUseCase.execute(GetAlbumStoreUseCase.Params(storePk)))
    }

    override fun downloadAlbumStoreAndStart(albumHash: String) {
        startAlbumStoreFromDeepLink(getAlbumStoreByHashUseCase.execute(GetAlbumStoreByHashUseCase.Params(albumHash)))
    }

    override fun refreshTtk() {
        buttonsVisible.postValue(LoginManager.getInstance().isLoggedIn)
        // An empty list is posted and firstTime is reset before reloading, so observers clear the
        // old rows while getGames shows the spinner.
        itemsList.postValue(LibraryListParams(ArrayList()))
        firstTime = true
        getGames()
    }

    override fun prepareItem(modelBase: ModelBase?, locked: Boolean) {
        super.prepareItem(modelBase, locked)
        // Stored after the base call so the next loadGameListWithSuggestions can promote it to the
        // last clicked model.
        this.loadingModelBase = modelBase
    }

    override fun getCategories() {
        getConfigurationsUseCase.execute().subscribe({
            // Posts null when the response carries no data; errors are ignored and leave the
            // previous categories.
            categoriesLiveData.postValue(it.dataResponse?.categories)
        }, {})
    }

    override fun disposeNewGameList() {
        newListLoading?.dispose()
        // Setting the field to null after disposing means the next load starts with nothing left
        // to cancel.
        newListLoading = null
    }

    override fun savePlayedGame(playedGame: PlayedGame) {
        // Saving runs without waiting for a result, and failures are ignored.
        savePlayedGameUseCase.execute(playedGame).subscribe({}, {})
    }

    override fun saveSeenGame(seenGame: SeenSuggestion) {
        saveSeenGameUseCase.execute(seenGame).subscribe({}, {})
    }

    override fun checkMarketingConsentStatus() {
        // With no current account, nothing is posted. The dialog event is posted only when the
        // account's marketingConsent is true.
        val currentAccount = LoginManager.getInstance().getCurrentAccount() ?: return
        if (!currentAccount.marketingConsent) {
            return
        }

        showMarketingConsentDialog.postValue(Any())
    }

    override fun setMarketingConsentStatus(consent: MarketingConsent) {
        // The consent is sent without waiting for a result; both success and failure are ignored.
        setMarketingConsentUseCase.execute(consent).subscribe({
        }, {
        })
    }
}
