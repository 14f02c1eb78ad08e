/*
 * Koin definition that wraps the scope's TtkRepository in a SaveSeenGameUseCase. It uses the same
 * repository type as the played-game and history-cleanup factories, and the definition parameters
 * are ignored.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.feature.ttk.list.usecase.SaveSeenGameUseCase

internal object SaveSeenGameUseCaseFactory : Function2<Scope, DefinitionParameters, SaveSeenGameUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveSeenGameUseCase =
      SaveSeenGameUseCase(scope.get<TtkRepository>())
}
