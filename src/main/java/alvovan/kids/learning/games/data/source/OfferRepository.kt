/*
 * Implements OfferDataSource by forwarding each call to one of its two sources, so callers see a
 * single offer API. Only getOfferPage reaches the remote source, and it writes every page it
 * receives through storeOfferPage, which goes to the local source. The other methods add no
 * mapping or error handling of their own.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission

import io.reactivex.Observable
import io.reactivex.Single

import alvovan.kids.learning.games.data.source.local.OfferLocalDataSource
import alvovan.kids.learning.games.data.source.remote.OfferRemoteDataSource
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

/**
 * Offer pages come from the server and are kept locally; everything about prices, purchases and
 * the chosen plan is local.
 */
class OfferRepository(
    private val localDataSource: OfferLocalDataSource,
    private val remoteDataSource: OfferRemoteDataSource
) : OfferDataSource {

    /**
     * Each page the server emits is stored before it reaches the subscriber, on the same thread;
     * if storing throws, the stream ends with that error. A server error is passed on as it is,
     * and the stored copy is not read.
     */
    override fun getOfferPage(
        offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
        ageGroup: Int?,
        offerId: String?
    ): Observable<OfferPage> =
        remoteDataSource.getOfferPage(offerStage, countryCode, language, ageGroup, offerId)
            .doOnNext { storeOfferPage(it) }

    override fun startScholarship(): Single<Any> = localDataSource.startScholarship()

    override fun startFreemiumPlan(): Single<Any> = localDataSource.startFreemiumPlan()

    override fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> =
        localDataSource.getSkuPrice(skuList, type)

    override fun storeOfferPage(offerPage: OfferPage) = localDataSource.storeOfferPage(offerPage)

    override fun restorePurchases(): Single<List<Permission>> = localDataSource.restorePurchases()

    override fun purchaseSku(sku: String, price: String?, currency: String?, purchaseType: ProductType): Single<List<Permission>> =
        localDataSource.purchaseSku(sku, price, currency, purchaseType)

    override fun isUserHasPurchases(): Single<Boolean> = localDataSource.isUserHasPurchases()
}
