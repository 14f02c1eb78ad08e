/*
 * Gives Koin a CleanupTtkHistoryUseCase built around the TtkRepository resolved from the scope. If
 * no TtkRepository is registered, scope.get throws instead of passing null.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.feature.ttk.list.usecase.CleanupTtkHistoryUseCase

internal object CleanupTtkHistoryUseCaseFactory : Function2<Scope, DefinitionParameters, CleanupTtkHistoryUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CleanupTtkHistoryUseCase =
      CleanupTtkHistoryUseCase(scope.get<TtkRepository>())
}
