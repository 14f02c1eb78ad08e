/*
 * Creates a ShowRateUsDialogUseCase for Koin from the LibraryRepository in the scope passed in.
 * That repository type is imported from the shared library package rather than from this app's
 * data sources.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.source.LibraryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.rating.usecase.ShowRateUsDialogUseCase

internal object ShowRateUsDialogUseCaseFactory : (Scope, DefinitionParameters) -> ShowRateUsDialogUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): ShowRateUsDialogUseCase {
        // StoreUserRatedAppUseCaseFactory resolves the same repository type.
        val repository: LibraryRepository = parametersHolder.get(LibraryRepository::class, null, null)
        return ShowRateUsDialogUseCase(repository)
    }

}
