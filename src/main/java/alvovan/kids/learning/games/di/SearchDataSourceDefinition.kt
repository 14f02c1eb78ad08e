/*
 * Exposes the SearchDataSource type through Koin, backed by SearchRemoteDataSource. Each request
 * receives a fresh remote implementation.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.SearchDataSource
import alvovan.kids.learning.games.data.source.remote.SearchRemoteDataSource

internal val SearchDataSourceDefinition: Module.() -> Unit = {
    factory<SearchDataSource> { params ->
        SearchRemoteDataSource(get())
    }
}
