/*
 * Creates a DeleteTemporaryGamesUseCase around the LibraryRepository resolved from the Koin scope.
 * The definition parameters passed in are ignored, so the scope alone decides which repository is
 * used.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.source.LibraryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.core.usecase.DeleteTemporaryGamesUseCase

internal object DeleteTemporaryGamesUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteTemporaryGamesUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteTemporaryGamesUseCase =
      DeleteTemporaryGamesUseCase(scope.get<LibraryRepository>())
}
