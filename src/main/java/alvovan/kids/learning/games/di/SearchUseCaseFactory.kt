/*
 * Supplies Koin with a SearchUseCase built on the SearchRepository resolved from the scope.
 * SearchVmDefinition then requests this use case from the same scope.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.SearchRepository
import alvovan.kids.learning.games.feature.search.usecase.SearchUseCase

internal object SearchUseCaseFactory : Function2<Scope, DefinitionParameters, SearchUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchUseCase =
      SearchUseCase(scope.get<SearchRepository>())
}
