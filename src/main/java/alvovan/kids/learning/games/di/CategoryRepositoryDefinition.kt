/*
 * Builds the CategoryRepository for Koin on top of whatever CategoryDataSource the scope resolves,
 * which TtkModule binds to the remote category source.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.CategoryDataSource
import alvovan.kids.learning.games.data.source.CategoryRepository

object CategoryRepositoryDefinition : Function2<Scope, DefinitionParameters, CategoryRepository> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CategoryRepository = CategoryRepository(scope.get<CategoryDataSource>())
}
