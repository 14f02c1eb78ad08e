/*
 * Supplies Koin with a SetDrawerStateUseCase backed by the SideMenuRepository found in the
 * invoking scope. TtkSideMenuVmFactory looks up a SetDrawerStateUseCase by type as one of its four
 * dependencies.
 */
package alvovan.kids.learning.games.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.data.source.SideMenuRepository
import alvovan.kids.learning.games.feature.ttk.sidemenu.usecase.SetDrawerStateUseCase

internal object SetDrawerStateUseCaseFactory : (Scope, DefinitionParameters) -> SetDrawerStateUseCase {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): SetDrawerStateUseCase {
        // With no qualifier, the default SideMenuRepository binding is used.
        val repository: SideMenuRepository = parametersHolder.get(SideMenuRepository::class, null, null)
        return SetDrawerStateUseCase(repository)
    }

}
