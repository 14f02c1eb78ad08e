/*
 * Binds PlayOfflineRepository in Koin as a factory. Its only input is the
 * PlayOfflineLocalDataSource registered by PlayOfflineLocalDataSourceDefinition.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.data.source.local.PlayOfflineLocalDataSource

internal val PlayOfflineRepositoryDefinition: Module.() -> Unit = {
    factory<PlayOfflineRepository> { params ->
        PlayOfflineRepository(get<PlayOfflineLocalDataSource>())
    }
}
