/*
 * Builds a StoreUserRatedAppUseCase for Koin by resolving the unqualified LibraryRepository from
 * the invoking scope, the same lookup that ShowRateUsDialogUseCaseFactory performs.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.source.LibraryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.rating.usecase.StoreUserRatedAppUseCase

internal object StoreUserRatedAppUseCaseFactory : (Scope, DefinitionParameters) -> StoreUserRatedAppUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): StoreUserRatedAppUseCase {
        // Koin throws here if no LibraryRepository definition can be reached, so nothing is
        // constructed.
        val repository: LibraryRepository = parametersHolder.get(LibraryRepository::class, null, null)
        return StoreUserRatedAppUseCase(repository)
    }

}
