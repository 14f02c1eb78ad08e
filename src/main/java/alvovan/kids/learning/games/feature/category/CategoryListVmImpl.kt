/*
 * View model for a category screen. It loads the category list when created, then pages the
 * selected category's items into one row, and it reports item clicks and game readiness. Results
 * go back to the view through inherited live data fields. Paging state lives in page, isLoading
 * and currentCategory, and setCategory must run before getCategory because currentCategory starts
 * at -1.
 */
package alvovan.kids.learning.games.feature.category

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase
import alvovan.kids.learning.games.feature.category.usecase.CategoryListGetCategoryUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

class CategoryListVmImpl(
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val storeAlbumsUseCase: StoreAlbumsUseCase,
    private val getCategoryUseCase: CategoryListGetCategoryUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase,
) : CategoryListVm() {

    init {
        // Runs at construction, so the category list is requested before the view calls in.
        getCategories()
    }

    override fun viewAppeared() {
        this.buttonsVisible.postValue(LoginManager.getInstance().isLoggedIn)
    }

    override fun startGame(albumStore: AlbumStore) {
        // The success callback marks the album's last slide as present locally and the error
        // callback marks it absent, so the view gets a prepared item on both paths.
        subscribeDisposing(isLastSlideLocallyExistUseCase.execute(
            IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk),
        ), {
            this.preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, true))
        }, {
            this.preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, false))
        })
    }

    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        this.getStoredOfferPageDestinationUseCase.execute().subscribe({ onDestination ->
            navigateToOfferDestination(onDestination, onPremiumUserIdentified)
        }, {
        })
    }

    override fun getCategories() {
        this.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        getConfigurationsUseCase.execute().subscribe({ result: ConfigurationsResponse ->
            categoriesLiveData.postValue(result.dataResponse?.categories)
            this.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        }, {
            this.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    override fun setCategory(categoryId: Int) {
        // Selecting the category already shown keeps its loaded pages; a new one clears the row,
        // resets paging and loads its first page.
        if (currentCategory == categoryId) return
        this.itemsList.postValue(LibraryListParams(emptyList()))
        currentCategory = categoryId
        this.page = 0
        this.isLoading = false
        getCategory()
    }

    private var currentCategory = -1

    override fun getCategory() {
        // Blocks overlapping page requests. isLoading is cleared only after a non-empty page or an
        // error, so an empty page stops further paging until setCategory resets it.
        if (this.isLoading) return

        this.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        this.isLoading = true
        // Incremented before the request, so after setCategory's reset the first request asks for
        // page 1.
        ++page
        // Captured so that responses arriving after the category changed are dropped.
        val requestedCategory = currentCategory
        this.getCategoryUseCase.execute(
            CategoryListGetCategoryUseCase.Params(
                currentCategory,
                page,
                ITEMS_BY_PAGE,
            ),
        ).subscribe({ result: List<ModelBase> ->
            if (requestedCategory != currentCategory) return@subscribe
            if (result.isNotEmpty()) {
                // Append the fetched page to the items already shown in the single row
                val oldList = this.itemsList.value?.list?.let {
                    if (it.isEmpty()) {
                        emptyList()
                    } else {
                        // Only the first row is read, because this method posts a single row.
                        it[0].content
                    }
                } ?: emptyList()
                val newList = oldList.toMutableList()
                // For example, 20 shown items plus a 20-item page give one row of 40.
                newList.addAll(result)
                val list = listOf(
                    TtkRow(newList),
                )
                this.itemsList.postValue(LibraryListParams(list))
                // Store results are ignored; the shown list does not depend on them.
                storeAlbumsUseCase.execute(list).subscribe({
                }, {
                })
                this.isLoading = false
            }
            this.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        }, {
            if (requestedCategory != currentCategory) return@subscribe
            // Clearing isLoading lets the next call retry paging.
            this.isLoading = false
            this.spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    override fun itemClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?,
    ) {
        // Clicks are dropped for users who are not logged in, or when no item is given.
        if (!LoginManager.getInstance().isLoggedIn) return
        if (modelBase == null) return
        clickedItem.postValue(
            LibraryVm.ClickedItemParams(
                modelBase,
                sectionId,
                positionInSection,
                globalPosition,
                sectionName,
            ),
        )
    }
}
