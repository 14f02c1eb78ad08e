/*
 * Asks the onboarding repository which screen the app opens first, passing the tag, delay, deep
 * link type and install flag from Params unchanged. The repository's work runs on the IO
 * scheduler, and its result or error reaches the subscriber on the Android main thread, so callers
 * can touch views directly.
 */
package alvovan.kids.learning.games.feature.splash.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

/**
 * Loads what the app needs to start and picks the first screen.
 */
class PrepareAppUseCase(private val repository: OnboardingRepository) : BaseUseCase<PrepareAppUseCase.Params, OnboardingAction> {

    class Params(
        val tag: String,
        val delayMillis: Long,
        val deepLinkType: DeepLinkType,
        val freshInstall: Boolean
    )

    override fun execute(values: Params): Single<OnboardingAction> {
        return repository.getOnboardingDestination(values.tag, values.delayMillis, values.deepLinkType, values.freshInstall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
