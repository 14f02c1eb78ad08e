/*
 * Registers TtkListGetGamesWithSuggestionsUseCase as a Koin factory, so every injection site
 * receives its own instance built from one resolved dependency.
 */
package alvovan.kids.learning.games.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.feature.ttk.list.usecase.TtkListGetGamesWithSuggestionsUseCase

internal val TtkListGetGamesWithSuggestionsUseCaseDefinition: Module.() -> Unit =
    {
        factory<TtkListGetGamesWithSuggestionsUseCase> {
            TtkListGetGamesWithSuggestionsUseCase(get())
        }
    }
