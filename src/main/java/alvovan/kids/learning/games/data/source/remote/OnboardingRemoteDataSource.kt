/*
 * Wraps logout and password reset in RxJava Singles for onboarding. logout adapts the login
 * manager's listener-based logout into a Single. resetPassword always ends with a
 * ResetPasswordStatus, whether the request succeeds or fails.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.managers.LoginManager

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingDataSource
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

class OnboardingRemoteDataSource(private val retrofit: RetrofitRequests) : OnboardingDataSource {

    override fun isFreshInstall(): Single<Boolean> {
        TODO("not implemented")
    }

    override fun getStoredOfferPageDestination(type: DeepLinkType): OnboardingAction {
        TODO("not implemented")
    }

    override fun getOnboardingEntryPoint(type: DeepLinkType): OnboardingAction {
        TODO("not implemented")
    }

    override fun finishOnboarding(type: DeepLinkType): Single<OnboardingAction> {
        TODO("not implemented")
    }

    override fun logout(): Single<Any> {
        // The subject is returned at once and the listener fills it in later; a SingleSubject
        // replays its single result to subscribers that arrive late.
        val single = SingleSubject.create<Any>()
        LoginManager.getInstance().logout(LogoutListener(single))
        return single
    }

    override fun resetPassword(auth: String): Single<ResetPasswordStatus> {
        // A success ignores the response body and takes its status from the mapper; an error from
        // the request becomes a successful status instead of reaching subscribers.
        return retrofit.resetPassword(auth)
            .map { ResetPasswordMapper.map() }
            .onErrorResumeNext {error ->
                // The server error code follows "message: " in the error text
                val errorMessage = error.message
                // For "HTTP 400 message: 17" the second piece is "17", giving 17; a null message,
                // a missing marker or non-digit text gives null, which is still passed on.
                val code = errorMessage?.split("message: ")?.getOrNull(1)
                    ?.toIntOrNull()
                Single.just(ResetPasswordStatus.getResetPasswordStatus(code))
            }
    }
}
