package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

/**
 * The premium gate for a tap inside the app: never a deep link, so the stored rules always apply.
 */
class GetStoredOfferPageDestinationUseCase(private val repository: OnboardingRepository) : NoParametersBaseUseCase<OnboardingAction> {
    override fun execute(): Single<OnboardingAction> {
        return Single.fromCallable { repository.getStoredOfferPageDestination(DeepLinkType.NoDeepLink) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
