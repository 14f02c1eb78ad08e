/*
 * Binds SplashScreenVm to SplashScreenVmImpl in Koin's view-model scope. The four get() calls
 * resolve each constructor parameter by its declared type.
 */
package alvovan.kids.learning.games.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVmImpl

internal val SplashScreenVmDefinition: Module.() -> Unit = {
    viewModel<SplashScreenVm> { params ->
        SplashScreenVmImpl(get(), get(), get(), get())
    }
}
