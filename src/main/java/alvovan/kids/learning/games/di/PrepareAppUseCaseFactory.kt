/*
 * Provides Koin with a PrepareAppUseCase built on the OnboardingRepository resolved from the scope
 * passed in.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase

internal object PrepareAppUseCaseFactory : (Scope, DefinitionParameters) -> PrepareAppUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): PrepareAppUseCase {
        // If the repository is missing from the scope, Koin throws before the constructor runs.
        val repository: OnboardingRepository = parametersHolder.get(OnboardingRepository::class, null, null)
        return PrepareAppUseCase(repository)
    }

}
