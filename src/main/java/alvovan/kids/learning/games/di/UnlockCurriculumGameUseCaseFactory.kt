/*
 * Supplies Koin with an UnlockCurriculumGameUseCase wired to the CurriculumRepository resolved
 * from the scope passed in, like the other curriculum use-case factories here.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.CurriculumRepository
import alvovan.kids.learning.games.feature.curriculum.usecase.UnlockCurriculumGameUseCase

internal object UnlockCurriculumGameUseCaseFactory :
    (Scope, DefinitionParameters) -> UnlockCurriculumGameUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): UnlockCurriculumGameUseCase {
        // The repository is resolved again on each call, so the result depends on the scope passed
        // in.
        val repository: CurriculumRepository = parametersHolder.get(CurriculumRepository::class, null, null)
        return UnlockCurriculumGameUseCase(repository)
    }

}
