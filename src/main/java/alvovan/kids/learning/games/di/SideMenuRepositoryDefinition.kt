/*
 * Builds SideMenuRepository around the SideMenuLocalDataSource resolved from the scope. Because
 * both are singles in TtkModule, every request returns the same repository over the same local
 * source.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.SideMenuRepository
import alvovan.kids.learning.games.data.source.local.SideMenuLocalDataSource

object SideMenuRepositoryDefinition : Function2<Scope, DefinitionParameters, SideMenuRepository> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SideMenuRepository =
        SideMenuRepository(scope.get<SideMenuLocalDataSource>())
}
