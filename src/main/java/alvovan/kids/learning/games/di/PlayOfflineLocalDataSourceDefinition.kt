/*
 * Registers a Koin factory that creates a new PlayOfflineLocalDataSource on each request and
 * injects its one dependency.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.local.PlayOfflineLocalDataSource

val PlayOfflineLocalDataSourceDefinition: Module.() -> Unit = {
    factory<PlayOfflineLocalDataSource> { params -> PlayOfflineLocalDataSource(get()) }
}
