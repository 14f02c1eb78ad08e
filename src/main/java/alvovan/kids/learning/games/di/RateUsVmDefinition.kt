/*
 * Constructs a RateUsVm by resolving its two rating use cases from the Koin scope and passing them
 * as named arguments. The order of the constructor's parameters therefore does not matter here,
 * and the definition parameters are unused.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.rating.usecase.ShowRateUsDialogUseCase
import alvovan.kids.learning.games.feature.rating.usecase.StoreUserRatedAppUseCase
import alvovan.kids.learning.games.feature.rating.viewmodel.RateUsVm

internal object RateUsVmDefinition : Function2<Scope, DefinitionParameters, RateUsVm> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RateUsVm = RateUsVm(
    showRateUsDialogUseCase = scope.get<ShowRateUsDialogUseCase>(),
    storeUserRatedAppUseCase = scope.get<StoreUserRatedAppUseCase>(),
  )
}
