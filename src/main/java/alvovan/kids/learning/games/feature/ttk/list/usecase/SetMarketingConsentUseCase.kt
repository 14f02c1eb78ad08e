/*
 * Forwards a MarketingConsent value to the repository, subscribing on the IO scheduler and
 * observing on the Android main thread.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.TtkRepository
import alvovan.kids.learning.games.feature.ttk.list.MarketingConsent

class SetMarketingConsentUseCase(
        private val ttkRepository: TtkRepository
) : BaseUseCase<MarketingConsent, Any> {
    override fun execute(values: MarketingConsent): Single<Any> {
        // The Any result type leaves the emitted value unspecified, so callers can only rely on
        // success or error, not on what the value holds.
        return ttkRepository.setMarketingConsent(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
