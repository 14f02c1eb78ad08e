/*
 * Creates a GetOfflineGamesUseCase for Koin, taking its only dependency, a PlayOfflineRepository,
 * from the scope that invokes it.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase

internal object GetOfflineGamesUseCaseFactory : (Scope, DefinitionParameters) -> GetOfflineGamesUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): GetOfflineGamesUseCase {
        // The KClass overload with no qualifier or parameters matches the default binding for this
        // type.
        val repository: PlayOfflineRepository = parametersHolder.get(PlayOfflineRepository::class, null, null)
        return GetOfflineGamesUseCase(repository)
    }

}
