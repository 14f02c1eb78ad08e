/*
 * Builds the GetLocallyAvailableGamesUseCase for Koin from the PlayOfflineRepository in the scope
 * passed in. The delete and offline-games factories resolve the same repository type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.feature.ttk.list.usecase.GetLocallyAvailableGamesUseCase

internal object GetLocallyAvailableGamesUseCaseFactory :
    (Scope, DefinitionParameters) -> GetLocallyAvailableGamesUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): GetLocallyAvailableGamesUseCase {
        // The lookup runs on every invocation, so the repository must already be registered when
        // this use case is first requested.
        val repository: PlayOfflineRepository = parametersHolder.get(PlayOfflineRepository::class, null, null)
        return GetLocallyAvailableGamesUseCase(repository)
    }

}
