/*
 * Koin definition that produces a SavePlayedGameUseCase backed by the scope's TtkRepository. The
 * repository is looked up each time Koin invokes this object, and the lookup throws if
 * TtkRepository is not registered.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.feature.ttk.list.usecase.SavePlayedGameUseCase

internal object SavePlayedGameUseCaseFactory : Function2<Scope, DefinitionParameters, SavePlayedGameUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SavePlayedGameUseCase =
      SavePlayedGameUseCase(scope.get<TtkRepository>())
}
