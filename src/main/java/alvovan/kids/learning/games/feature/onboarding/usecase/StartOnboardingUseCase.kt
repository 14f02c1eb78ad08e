/*
 * Looks up the onboarding entry point without any deep link and returns the resulting
 * OnboardingAction on the Android main thread.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository

/**
 * Asks where the onboarding goes next, after an intro screen is done.
 */
class StartOnboardingUseCase(private val repository: OnboardingRepository) : NoParametersBaseUseCase<OnboardingAction> {
    override fun execute(): Single<OnboardingAction> {
        // fromCallable runs the plain, non-Rx repository call only on subscription, so it executes
        // on the io scheduler rather than on the caller's thread.
        return Single.fromCallable { repository.getOnboardingEntryPoint(DeepLinkType.NoDeepLink) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
