/*
 * Builds the TTK remote data source from the RetrofitRequests client and the Parameters instance
 * in scope. TtkModule registers it as a single, so the repository always receives this one
 * instance.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.server.entities.Parameters
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.remote.TtkRemoteDataSource

object TtkRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, TtkRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): TtkRemoteDataSource =
        TtkRemoteDataSource(
            scope.get<RetrofitRequests>(),
            scope.get<Parameters>(),
        )
}
