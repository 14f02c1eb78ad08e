/*
 * Asks the repository to send a password reset for the given address; the ResetPasswordStatus
 * comes from the repository as is, with the request subscribed on io and the status delivered on
 * the main thread for the screen to show.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus

/**
 * values is the e-mail address the reset mail goes to.
 */
class ResetPasswordUseCase(private val repository: OnboardingRepository) : BaseUseCase<String, ResetPasswordStatus> {
    override fun execute(values: String): Single<ResetPasswordStatus> {
        return repository.resetPassword(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
