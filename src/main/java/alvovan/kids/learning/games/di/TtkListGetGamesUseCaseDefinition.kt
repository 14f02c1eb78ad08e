/*
 * Registers a Koin factory that creates TtkListGetGamesUseCase per request, with one constructor
 * dependency resolved by type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesUseCase

internal val TtkListGetGamesUseCaseDefinition: Module.() -> Unit = {
    factory<TtkListGetGamesUseCase> { TtkListGetGamesUseCase(get()) }
}
