/*
 * Registers SearchRepository as a Koin factory. Its single constructor argument is resolved from
 * the graph by type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.SearchRepository

internal val SearchRepositoryDefinition: Module.() -> Unit = {
    factory<SearchRepository> { params ->
        SearchRepository(get())
    }
}
