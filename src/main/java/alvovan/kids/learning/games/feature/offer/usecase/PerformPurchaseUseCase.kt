/*
 * Passes the four Params values straight to OfferRepository.purchaseSku, subscribes on the io
 * scheduler and delivers the permission list or its error on the Android main thread; nothing is
 * checked or changed on the way.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

/**
 * Buys a sku through the store; the result is the permissions the server granted for it.
 */
class PerformPurchaseUseCase(private val repository: OfferRepository) : BaseUseCase<PerformPurchaseUseCase.Params, List<Permission>> {

    /**
     * priceParam and currencyCode may be null; sku and productType must always be given.
     */
    class Params(
        val sku: String,
        val priceParam: String?,
        val currencyCode: String?,
        val productType: ProductType
    )

    override fun execute(values: Params): Single<List<Permission>> {
        return repository.purchaseSku(values.sku, values.priceParam, values.currencyCode, values.productType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
