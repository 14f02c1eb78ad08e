/*
 * Asks OnboardingRepository whether this is a fresh install, subscribing on the io scheduler and
 * delivering the Boolean or its error on the Android main thread, where the caller's handlers run.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OnboardingRepository

class CheckFreshInstallUseCase(private val repository: OnboardingRepository) : NoParametersBaseUseCase<Boolean> {
    override fun execute(): Single<Boolean> {
        return repository.isFreshInstall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
