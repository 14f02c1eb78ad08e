/*
 * Registers a Koin factory that builds a new CurriculumLocalDataSource per request, resolving both
 * constructor arguments by type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.data.source.local.CurriculumLocalDataSource

internal val CurriculumLocalDataSourceDefinition: Module.() -> Unit = {
    factory<CurriculumLocalDataSource> { params ->
        CurriculumLocalDataSource(get(), get())
    }
}
