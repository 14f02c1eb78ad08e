/*
 * Registers a Koin factory that builds TtkLocalDataSource from one dependency resolved by type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.local.TtkLocalDataSource

val TtkLocalDataSourceDefinition: Module.() -> Unit = {
    factory<TtkLocalDataSource> { params ->
        TtkLocalDataSource(get())
    }
}
