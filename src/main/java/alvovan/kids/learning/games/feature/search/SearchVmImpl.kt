/*
 * Runs a search screen's paging and result list: setNewSearchTerm resets paging and the posted
 * list, then search fetches one page at a time and appends each page into a single TtkRow posted
 * to itemsList. A generation counter drops callbacks from searches replaced by a newer term, and
 * isLoading blocks overlapping page requests. Some terms are handled as hidden commands instead of
 * searches: they open the logger, reset curriculums, or start an album by hash. The featured
 * toggle sets the featured filter and restarts the current search only when its value really
 * changes.
 */
package alvovan.kids.learning.games.feature.search

import android.text.TextUtils
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.utils.AgeLanguageUtils
import java.util.Locale
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumsUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.ResetCurriculumsUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.search.usecase.SearchUseCase
import alvovan.kids.learning.games.feature.search.usecase.ToggleSearchUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

class SearchVmImpl constructor(
    private val searchUseCase: SearchUseCase,
    private val storeAlbumsUseCase: StoreAlbumsUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val toggleSearchUseCase: ToggleSearchUseCase,
    private val getCurriculumsUseCase: GetCurriculumsUseCase,
    private val resetCurriculumsUseCase: ResetCurriculumsUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase,
    private val getAlbumStoreByHashUseCase: GetAlbumStoreByHashUseCase
) : SearchVm() {

    val SHOW_LOGS = "showlogs"
    val RESET_LP = "resetlp"
    val PLAY_GAME = "\$\$g"

    /**
     * Incremented by every new term; each request captures the current value so results arriving
     * late from an older term are dropped instead of being merged into the new list.
     */
    private var searchGeneration = 0

    /**
     * Posts a single empty row first so the append step in search starts from nothing; isLoading
     * is cleared so an older request still in flight does not block this one, since its callbacks
     * fail the generation check.
     */
    override fun setNewSearchTerm(searchTerm: String, searchingMyOwnGames: Boolean) {
        showResults.postValue(false)
        itemsList.postValue(
            LibraryListParams(
                list = listOf(TtkRow(emptyList())),
                0L
            )
        )
        this.searchTerm = searchTerm
        this.searchingMyOwnGames = searchingMyOwnGames
        page = 0
        searchGeneration++
        isLoading = false
        search()
    }

    override fun search() {
        // An own-games search loads only one page: after the first request page is 1, so any later
        // paging call returns here.
        if (searchingMyOwnGames && page > 0)
            return
        if (isLoading)
            return

        // A term consumed as a command makes no search request.
        if (handleEasterEgg())
            return

        // The spinner is shown only while itemsList holds no value; once a list is held, loading
        // further pages shows no spinner.
        if (itemsList.value == null)
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))

        isLoading = true
        val generation = searchGeneration

        // page is pre-incremented, so the first request asks for page 1 and page then holds the
        // last page requested.
        searchUseCase
            .execute(
                SearchUseCase.SearchParams(
                    searchTerm = searchTerm,
                    featured = featured,
                    page = ++page,
                    itemsByPage = ITEMS_BY_PAGE
                )
            )
            .subscribe(
                { list ->
                    if (generation != searchGeneration) return@subscribe
                    // New results are appended to the first row's current content; with 20 items
                    // shown and 20 returned, the posted row holds 40.
                    val ttkRows =
                        itemsList.value?.list?.getOrNull(0)?.content?.toMutableList()
                            ?: mutableListOf()
                    // For own games, only results whose authorFullName exactly equals the term are
                    // kept.
                    if (searchingMyOwnGames)
                        ttkRows.addAll(list.filter { it.authorFullName == searchTerm })
                    else
                        ttkRows.addAll(list)

                    val newList = listOf(TtkRow(ttkRows))
                    itemsList.postValue(LibraryListParams(list = newList, 0L))
                    showResults.postValue(true)
                    // The combined list is stored; its result and any error are ignored.
                    storeAlbumsUseCase.execute(newList).subscribe({}, {})
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                    isLoading = false
                },
                {
                    if (generation != searchGeneration) return@subscribe
                    // Rolling page back lets the next call retry the same page: a failed page 3
                    // sets page to 2, and the next search asks for 3 again.
                    page--
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                    isLoading = false
                }
            )
    }

    // Handles hidden search commands; returns true when the term was consumed as a command.
    private fun handleEasterEgg(): Boolean {
        // The text after the prefix is passed as the hash, and the term is consumed as a command.
        if (searchTerm.startsWith(PLAY_GAME)) {
            // For the term "$$gabc" the hash is "abc"; replace removes every occurrence of the
            // prefix, not only the leading one.
            startAlbumStoreFromDeepLink(
                getAlbumStoreByHashUseCase.execute(
                    GetAlbumStoreByHashUseCase.Params(
                        searchTerm.replace(
                            PLAY_GAME,
                            ""
                        )
                    )
                )
            )
            return true
        }

        // Removing whitespace and lowercasing lets "Show Logs" match SHOW_LOGS.
        val input = searchTerm.replace(Regex("\\s"), "")
        val command = input.lowercase(Locale.getDefault())

        when (command) {
            SHOW_LOGS -> {
                navigate.postValue(SearchFragmentDirections.actionSearchFragmentToLoggerFragment())
                return true
            }
            RESET_LP -> {
                // Fetches the curriculums for the current language and age group; if the fetch
                // fails, the fragment closes without resetting anything.
                subscribeDisposing(
                    getCurriculumsUseCase
                        .execute(
                            GetCurriculumsUseCase.Params(
                                language = AgeLanguageUtils.getLanguageId(),
                                ageGroup = AgeLanguageUtils.getAgeId()
                            )
                        ),
                    onSuccess = { curriculums ->
                        resetCurriculums(curriculums)
                    },
                    onError = {
                        closeFragment.postValue(Any())
                    }
                )

                return true
            }
            else -> return false
        }
    }

    /**
     * Resets every fetched curriculum by id; the fragment closes whether the reset succeeds or
     * fails.
     */
    private fun resetCurriculums(curriculums: List<CurriculumMetadata>) {
        subscribeDisposing(
            resetCurriculumsUseCase
                .execute(
                    ResetCurriculumsUseCase.Params(
                        curriculums.map { it.id }
                    )
                ),
            onSuccess = {
                closeFragment.postValue(Any())
            },
            onError = {
                closeFragment.postValue(Any())
            }
        )
    }

    /**
     * The prepared item records whether the last slide exists locally: the success callback posts
     * true and the error callback posts false.
     */
    override fun startGame(albumStore: AlbumStore) {
        subscribeDisposing(isLastSlideLocallyExistUseCase.execute(
            IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk)
        ), {
            this.preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, true))
        }, {
            this.preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, false))
        })
    }

    /**
     * The stored offer destination and the callback go to navigateToOfferDestination; errors are
     * ignored.
     */
    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        getStoredOfferPageDestinationUseCase.execute().subscribe({
            navigateToOfferDestination(it, onPremiumUserIdentified)
        }, {})
    }

    private fun setFeaturedToggleValue(value: Boolean) {
        featured = if (value) Featured.On else Featured.Off
        // A held value of null counts as false, so posting true when nothing is held still counts
        // as a change.
        val updateSearch = value != (changeToggleValue.value ?: false)
        changeToggleValue.postValue(value)

        // The restart always runs as a general search, never an own-games one, and only when a
        // term is present.
        if (updateSearch && !TextUtils.isEmpty(searchTerm))
            setNewSearchTerm(searchTerm, false)
    }

    /**
     * A forced value is applied directly. Otherwise, turning the toggle off from on first needs
     * toggleSearchUseCase to return true; if it returns false a dialog is posted and the toggle
     * stays on. Turning it on happens at once.
     */
    override fun toggleClicked(forcedValue: Boolean?) {
        if (forcedValue != null) {
            setFeaturedToggleValue(forcedValue)
            return
        }
        val value = isFeaturedOn()
        if (value) {
            toggleSearchUseCase
                .execute()
                .subscribe({
                    if (it) {
                        setFeaturedToggleValue(!value)
                    } else {
                        showToggleTappedDialog.postValue(Any())
                    }
                }, {})
        } else {
            setFeaturedToggleValue(!value)
        }
    }

    init {
        // Only the posted toggle value starts as true; the featured field is not set here.
        changeToggleValue.postValue(true)
    }

    private fun isFeaturedOn() = featured == Featured.On
}
