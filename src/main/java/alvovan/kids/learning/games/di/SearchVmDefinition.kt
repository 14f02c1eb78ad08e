/*
 * Assembles a SearchVmImpl from eight dependencies, each resolved from the Koin scope and passed
 * by name. They include the search and search-toggle use cases, the two curriculum use cases, and
 * the album, offer-destination and last-slide lookups that CategoryListVmDefinition also uses.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumsUseCase
import alvovan.kids.learning.games.feature.curriculum.usecase.ResetCurriculumsUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.search.SearchVmImpl
import alvovan.kids.learning.games.feature.search.usecase.SearchUseCase
import alvovan.kids.learning.games.feature.search.usecase.ToggleSearchUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

/**
 * The definition parameters are never read, and every argument comes from the scope. A missing
 * registration for any of the eight types makes Koin throw while building the view model.
 */
internal object SearchVmDefinition : Function2<Scope, DefinitionParameters, SearchVmImpl> {
  /**
   * Named arguments bind each resolved use case to its own constructor parameter, so the order of
   * the lines below is independent of the order of the constructor's parameters.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchVmImpl = SearchVmImpl(
    searchUseCase = scope.get<SearchUseCase>(),
    storeAlbumsUseCase = scope.get<StoreAlbumsUseCase>(),
    getStoredOfferPageDestinationUseCase = scope.get<GetStoredOfferPageDestinationUseCase>(),
    toggleSearchUseCase = scope.get<ToggleSearchUseCase>(),
    getCurriculumsUseCase = scope.get<GetCurriculumsUseCase>(),
    resetCurriculumsUseCase = scope.get<ResetCurriculumsUseCase>(),
    isLastSlideLocallyExistUseCase =
        scope.get<IsLastSlideLocallyExistUseCase>(),
    getAlbumStoreByHashUseCase = scope.get<GetAlbumStoreByHashUseCase>(),
  )
}
