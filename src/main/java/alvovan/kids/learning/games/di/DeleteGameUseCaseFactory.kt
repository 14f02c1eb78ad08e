/*
 * Creates a DeleteGameUseCase for Koin by resolving the PlayOfflineRepository from the scope it is
 * invoked with and handing it to the constructor.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.feature.offline.usecase.DeleteGameUseCase

internal object DeleteGameUseCaseFactory : (Scope, DefinitionParameters) -> DeleteGameUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): DeleteGameUseCase {
        // Koin throws a resolution error here if no unqualified PlayOfflineRepository is defined.
        val repository: PlayOfflineRepository = parametersHolder.get(PlayOfflineRepository::class, null, null)
        return DeleteGameUseCase(repository)
    }

}
