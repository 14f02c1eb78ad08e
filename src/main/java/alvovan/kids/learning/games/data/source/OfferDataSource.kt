/*
 * Declares offer operations: loading and storing offer pages for an offer stage, looking up store
 * prices for skus, and purchasing or restoring, both of which yield Permission lists. It also
 * covers starting a scholarship or freemium plan and checking whether the user has purchases.
 * Offer pages arrive as an Observable, and all other reads arrive as a Single.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Observable
import io.reactivex.Single
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

interface OfferDataSource {

    /**
     * offerId defaults to null, and countryCode, language and ageGroup may also be null.
     */
    fun getOfferPage(offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
                     ageGroup: Int?,
                     offerId: String? = null): Observable<OfferPage>
    fun startScholarship(): Single<Any>
    fun startFreemiumPlan(): Single<Any>
    fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>>
    fun storeOfferPage(offerPage: OfferPage)
    fun restorePurchases(): Single<List<Permission>>
    fun purchaseSku(sku: String, price: String?, currency: String?, purchaseType: ProductType): Single<List<Permission>>
    fun isUserHasPurchases(): Single<Boolean>
}
