/*
 * Passes the deep-link type straight to the repository's finishOnboarding and returns the
 * OnboardingAction it yields; the repository work is subscribed on the io scheduler and the action
 * is observed on the Android main thread, where navigation can follow.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository

/**
 * The last onboarding step: the premium gate decides between an offer and the library.
 */
class FinishOnboardingUseCase(private val repository: OnboardingRepository) : BaseUseCase<DeepLinkType, OnboardingAction> {
    override fun execute(values: DeepLinkType): Single<OnboardingAction> {
        return repository.finishOnboarding(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
