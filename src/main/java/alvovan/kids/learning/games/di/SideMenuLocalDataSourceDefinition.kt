/*
 * Creates a SideMenuLocalDataSource with no dependencies, using neither scope nor parameters.
 * TtkModule registers it as a single, so one instance is shared.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.local.SideMenuLocalDataSource

object SideMenuLocalDataSourceDefinition : Function2<Scope, DefinitionParameters, SideMenuLocalDataSource> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SideMenuLocalDataSource = SideMenuLocalDataSource()
}
