/*
 * Builds a ToggleSearchUseCase from the scope's SearchRepository, the same repository type that
 * SearchUseCaseFactory uses. SearchVmDefinition takes both of these use cases.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.SearchRepository
import alvovan.kids.learning.games.feature.search.usecase.ToggleSearchUseCase

internal object ToggleSearchUseCaseFactory : Function2<Scope, DefinitionParameters, ToggleSearchUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ToggleSearchUseCase =
      ToggleSearchUseCase(scope.get<SearchRepository>())
}
