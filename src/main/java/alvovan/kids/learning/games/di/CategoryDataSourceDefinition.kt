/*
 * Supplies Koin with the category data source. It wraps the RetrofitRequests client resolved from
 * the calling scope in a CategoryRemoteDataSource and ignores the definition parameters.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.network.RetrofitRequests
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.CategoryDataSource
import alvovan.kids.learning.games.data.source.remote.CategoryRemoteDataSource

object CategoryDataSourceDefinition : Function2<Scope, DefinitionParameters, CategoryDataSource> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CategoryDataSource = CategoryRemoteDataSource(scope.get<RetrofitRequests>())
}
