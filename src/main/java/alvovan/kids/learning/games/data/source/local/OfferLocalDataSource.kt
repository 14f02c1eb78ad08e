/*
 * Implements OfferDataSource on the device: offer pages go through OfferPageDao, prices and
 * purchases pass straight to IPurchasesUtilsInterface, and plan choices become boolean flags in
 * SharedPrefManager. getOfferPage here ignores stage, country, language and age group.
 */
package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.repository.model.Permission

import io.reactivex.Observable
import io.reactivex.Single

import alvovan.kids.learning.games.data.source.OfferDataSource
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.room.dao.OfferPageDao

/**
 * The store side of the offer screen (prices, purchases) and the offer plans the user chose,
 * which the premium gate reads back from the same prefs.
 */
class OfferLocalDataSource(
    private val purchases: IPurchasesUtilsInterface,
    private val offerPageDao: OfferPageDao
) : OfferDataSource {

    /**
     * Only a page stored under the given offer id can be served from here.
     */
    override fun getOfferPage(
        offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
        ageGroup: Int?,
        offerId: String?
    ): Observable<OfferPage> {
        // An id that is null or not a whole number, such as "abc", fails at once without a
        // database read; "42" loads page 42.
        val id = offerId?.toIntOrNull() ?: return Observable.error(Throwable("No stored offer page for $offerId"))
        // The page from the DAO gets its offers list filled from the loaded relation, and apply
        // returns that same page object.
        return offerPageDao.dbLoadOfferPage(id)
            .map { pageWithOffers -> pageWithOffers.offerPage.apply { offers = pageWithOffers.offers } }
            .toObservable()
    }

    /**
     * fromCallable defers the pref write until subscription, so calling the method without
     * subscribing sets nothing; the emitted Any carries no data.
     */
    override fun startScholarship(): Single<Any> = Single.fromCallable {
        SharedPrefManager.getInstance().putBoolean("isInScholarship", true)
        Any()
    }

    override fun startFreemiumPlan(): Single<Any> = Single.fromCallable {
        SharedPrefManager.getInstance().putBoolean("isInFreemiumPlan", true)
        Any()
    }

    override fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> =
        purchases.getOffers(skuList, type)

    /**
     * The page row is inserted first, then its offers; a page whose offers are null stores only
     * the page row.
     */
    override fun storeOfferPage(offerPage: OfferPage) {
        offerPageDao.dbInsert(offerPage)
        offerPage.offers?.let { offerPageDao.dbInsertAll(it) }
    }

    override fun restorePurchases(): Single<List<Permission>> = purchases.restorePurchases()

    override fun purchaseSku(sku: String, price: String?, currency: String?, purchaseType: ProductType): Single<List<Permission>> =
        purchases.purchaseGame(sku, price, currency, purchaseType)

    override fun isUserHasPurchases(): Single<Boolean> = purchases.isUserHasPurchases()
}
