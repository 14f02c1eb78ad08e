/*
 * Contract for the onboarding flow's data: install state, finishing, logout and password reset
 * arrive as Singles, while the stored offer page destination and the entry point are answered
 * synchronously.
 */
package alvovan.kids.learning.games.data.source

import io.reactivex.Single
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

interface OnboardingDataSource {
    fun isFreshInstall(): Single<Boolean>
    fun getStoredOfferPageDestination(deepLinkStoreParams: DeepLinkType): OnboardingAction
    fun getOnboardingEntryPoint(deepLinkStoreParams: DeepLinkType): OnboardingAction
    fun finishOnboarding(deepLinkStoreParams: DeepLinkType): Single<OnboardingAction>
    fun logout(): Single<Any>
    fun resetPassword(auth: String): Single<ResetPasswordStatus>
}
