/*
 * Registers a Koin factory that gives each requester a fresh CurriculumRemoteDataSource, with its
 * single dependency resolved by type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.remote.CurriculumRemoteDataSource

val CurriculumRemoteDataSourceDefinition: Module.() -> Unit = {
    factory<CurriculumRemoteDataSource> { params ->
        CurriculumRemoteDataSource(get())
    }
}
