/*
 * Builds TtkRepository from the local and remote TTK data sources resolved in scope. As a single
 * in TtkModule, it is created on its first request and then shared.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.data.source.local.TtkLocalDataSource
import alvovan.kids.learning.games.data.source.remote.TtkRemoteDataSource

object TtkRepositoryDefinition : Function2<Scope, DefinitionParameters, TtkRepository> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): TtkRepository = TtkRepository(scope.get<TtkLocalDataSource>(), scope.get<TtkRemoteDataSource>())
}
