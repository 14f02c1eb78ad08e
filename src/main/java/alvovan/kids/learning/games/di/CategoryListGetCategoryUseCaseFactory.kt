/*
 * Builds a CategoryListGetCategoryUseCase for Koin from the CategoryRepository resolved in the
 * scope passed in. The object holds no state and implements the function type, so it can be passed
 * wherever a definition lambda is expected.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.CategoryRepository
import alvovan.kids.learning.games.feature.category.usecase.CategoryListGetCategoryUseCase

internal object CategoryListGetCategoryUseCaseFactory :
    (Scope, DefinitionParameters) -> CategoryListGetCategoryUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): CategoryListGetCategoryUseCase {
        // The null qualifier and null parameters resolve the unqualified repository definition.
        val categoryRepository: CategoryRepository = parametersHolder.get(CategoryRepository::class, null, null)
        return CategoryListGetCategoryUseCase(categoryRepository)
    }

}
