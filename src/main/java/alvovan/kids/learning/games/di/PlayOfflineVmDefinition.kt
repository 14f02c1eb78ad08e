/*
 * Builds a PlayOfflineVmImpl for Koin by fetching its six use cases from the calling scope and
 * handing them to its constructor. Like the other view-model definitions, it is a stateless object
 * whose invoke Koin runs each time this view model must be created.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVmImpl
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

internal object PlayOfflineVmDefinition : Function2<Scope, DefinitionParameters, PlayOfflineVmImpl> {

    override fun invoke(scope: Scope, params: DefinitionParameters): PlayOfflineVmImpl {
        val getOfflineGamesUseCase = scope.get<GetOfflineGamesUseCase>()
        val prepareAppUseCase = scope.get<PrepareAppUseCase>()
        val getStoredOfferPageDestinationUseCase = scope.get<GetStoredOfferPageDestinationUseCase>()
        val finishOnboardingUseCase = scope.get<FinishOnboardingUseCase>()
        val checkFreshInstallUseCase = scope.get<CheckFreshInstallUseCase>()
        val isLastSlideLocallyExistUseCase = scope.get<IsLastSlideLocallyExistUseCase>()
        // The locals can be fetched in any order, but this positional argument list must keep the
        // constructor's parameter order.
        return PlayOfflineVmImpl(getOfflineGamesUseCase, prepareAppUseCase, getStoredOfferPageDestinationUseCase, finishOnboardingUseCase, checkFreshInstallUseCase, isLastSlideLocallyExistUseCase)
    }
}
