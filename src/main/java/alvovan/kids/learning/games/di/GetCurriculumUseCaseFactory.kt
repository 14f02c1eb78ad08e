/*
 * Supplies Koin with a GetCurriculumUseCase wired to the scope's CurriculumRepository. Several
 * sibling factories in this package resolve that same repository type.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.CurriculumRepository
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCurriculumUseCase

internal object GetCurriculumUseCaseFactory : (Scope, DefinitionParameters) -> GetCurriculumUseCase {

    /**
     * Each call constructs a new use case. Whether Koin reuses the result depends on how this
     * definition is registered.
     */
    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): GetCurriculumUseCase {
        val repository: CurriculumRepository = parametersHolder.get(CurriculumRepository::class, null, null)
        return GetCurriculumUseCase(repository)
    }

}
