/*
 * Creates a StoreAlbumsUseCase around the scope's LibraryRepository. This use case is requested by
 * both CategoryListVmDefinition and SearchVmDefinition.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.source.LibraryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.ttk.list.usecase.StoreAlbumsUseCase

internal object StoreAlbumsUseCaseFactory : Function2<Scope, DefinitionParameters, StoreAlbumsUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StoreAlbumsUseCase =
      StoreAlbumsUseCase(scope.get<LibraryRepository>())
}
