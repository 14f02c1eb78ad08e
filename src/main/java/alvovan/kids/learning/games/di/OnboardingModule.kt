/*
 * Registers onboarding dependencies with Koin: the data sources and repository as singletons, the
 * use cases as factories and three view models. Each get() is resolved by the parameter's type, so
 * every requested type must be declared in some loaded module.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.source.LibraryRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.data.source.local.OnboardingLocalDataSource
import alvovan.kids.learning.games.data.source.remote.OnboardingRemoteDataSource
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.ResetPasswordUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.StartOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.UserTypeVm

object OnboardingModule {
    /**
     * The custom getter builds a new Module object on every read instead of caching one.
     */
    val module: Module
        get() = module {

            viewModel { OnboardingVm(get(),get(),get(),get(),get(),get()) }

            viewModel { LoginVm() }

            viewModel { UserTypeVm() }

            single { OnboardingLocalDataSource(get()) }
            single { OnboardingRemoteDataSource(get()) }
            // Explicit type arguments fix the first three parameters, and the fourth is inferred
            // from the constructor.
            single { OnboardingRepository(get<OnboardingLocalDataSource>(), get<OnboardingRemoteDataSource>(), get<LibraryRepository>(), get()) }

            // factory creates a fresh use case for each injection, unlike the single definitions,
            // which share one instance.
            factory { CheckFreshInstallUseCase(get()) }
            factory { StartOnboardingUseCase(get()) }
            factory { ResetPasswordUseCase(get()) }
            factory { LogoutUseCase(get()) }
            factory{FinishOnboardingUseCase(get())}
        }
}
