/*
 * Creates a TtkSideMenuVm on demand. Each invoke asks Koin for it in the owner's ViewModelStore,
 * using the given qualifier and parameters.
 */
package alvovan.kids.learning.games.feature.ttk.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import alvovan.kids.learning.games.feature.ttk.sidemenu.TtkSideMenuVm

class TtkSideMenuViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The cast throws if the owner is not also a ViewModelStoreOwner.
        return (owner as ViewModelStoreOwner).getViewModel(qualifier, clazz = TtkSideMenuVm::class, parameters = parameters)
    }
}
