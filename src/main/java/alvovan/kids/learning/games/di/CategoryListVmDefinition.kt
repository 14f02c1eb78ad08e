/*
 * Builds a CategoryListVmImpl for Koin by resolving each of its five use cases from the given
 * scope and passing them by name. The definition parameters are never read, so a caller cannot
 * override any dependency. Three of these types, StoreAlbumsUseCase,
 * GetStoredOfferPageDestinationUseCase and IsLastSlideLocallyExistUseCase, are also requested by
 * SearchVmDefinition.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.category.CategoryListVmImpl
import alvovan.kids.learning.games.feature.category.usecase.CategoryListGetCategoryUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

internal object CategoryListVmDefinition : Function2<Scope, DefinitionParameters, CategoryListVmImpl> {
  /**
   * scope.get throws instead of returning null when a type has no registration, so one missing use
   * case makes the whole view model fail to build.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryListVmImpl = CategoryListVmImpl(
    getConfigurationsUseCase = scope.get<GetConfigurationsUseCase>(),
    storeAlbumsUseCase = scope.get<StoreAlbumsUseCase>(),
    getCategoryUseCase = scope.get<CategoryListGetCategoryUseCase>(),
    getStoredOfferPageDestinationUseCase = scope.get<GetStoredOfferPageDestinationUseCase>(),
    isLastSlideLocallyExistUseCase =
        scope.get<IsLastSlideLocallyExistUseCase>(),
  )
}
