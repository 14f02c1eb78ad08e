/*
 * Builds an UpdateGameEntityUseCase for Koin from the GameLoaderRepository in the invoking scope.
 * Unlike its siblings, it takes both types from the player packages.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository
import alvovan.kids.learning.games.player.loader.usecase.UpdateGameEntityUseCase

internal object UpdateGameEntityUseCaseFactory : (Scope, DefinitionParameters) -> UpdateGameEntityUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): UpdateGameEntityUseCase {
        // A null qualifier matches the unqualified GameLoaderRepository binding.
        val repository: GameLoaderRepository = parametersHolder.get(GameLoaderRepository::class, null, null)
        return UpdateGameEntityUseCase(repository)
    }

}
