/*
 * Registers a Koin factory for CurriculumRepository that combines the local and remote curriculum
 * data sources. Both must be declared in the same Koin graph, or resolution fails when the
 * repository is requested.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.CurriculumRepository
import alvovan.kids.learning.games.data.source.local.CurriculumLocalDataSource
import alvovan.kids.learning.games.data.source.remote.CurriculumRemoteDataSource

val CurriculumRepositoryDefinition: Module.() -> Unit = {
    factory<CurriculumRepository> { params ->
        CurriculumRepository(get<CurriculumLocalDataSource>(), get<CurriculumRemoteDataSource>())

    }
}
