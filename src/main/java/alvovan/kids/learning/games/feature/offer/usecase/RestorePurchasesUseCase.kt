/*
 * Asks OfferRepository to restore earlier purchases, subscribing on the io scheduler and
 * delivering on the Android main thread; the Single carries the permission list the repository
 * returns, or its error.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

class RestorePurchasesUseCase(private val repository: OfferRepository) : NoParametersBaseUseCase<List<Permission>> {
    override fun execute(): Single<List<Permission>> {
        return repository.restorePurchases()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
