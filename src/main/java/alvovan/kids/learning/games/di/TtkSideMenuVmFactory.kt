/*
 * Assembles TtkSideMenuVmImpl for Koin from four use cases resolved out of the invoking scope, one
 * of which, GetConfigurationsUseCase, comes from the shared library package. The lookups run in
 * order, so the first missing definition aborts the whole build before the view model is created.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.feature.offer.usecase.GetUserHasPurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVmImpl
import alvovan.kids.learning.games.feature.ttk.sidemenu.usecase.SetDrawerStateUseCase

internal object TtkSideMenuVmFactory : (Scope, DefinitionParameters) -> TtkSideMenuVmImpl {

    override operator fun invoke(
        parametersHolder: Scope,
        definitionParameters: DefinitionParameters,
    ): TtkSideMenuVmImpl {
        val sdsuc: SetDrawerStateUseCase = parametersHolder.get(SetDrawerStateUseCase::class, null, null)
        val luc: LogoutUseCase = parametersHolder.get(LogoutUseCase::class, null, null)
        val gcuc: GetConfigurationsUseCase = parametersHolder.get(GetConfigurationsUseCase::class, null, null)
        val guhpuc: GetUserHasPurchasesUseCase = parametersHolder.get(GetUserHasPurchasesUseCase::class, null, null)
        // The four values have distinct types, so an argument order that no longer matches the
        // constructor's parameter order fails to compile.
        return TtkSideMenuVmImpl(sdsuc, luc, gcuc, guhpuc)
    }

}
