/*
 * Requests an offer page from the network for a given offer stage. It sends the stage id, the
 * device language in short form and a country code. It also passes through the optional age group,
 * language and offer id. The page returned by the server is passed through unchanged.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import com.alvovan.lib.utils.getDeviceLanguage
import com.alvovan.lib.utils.shortHandLanguage

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Locale

import alvovan.kids.learning.games.data.source.OfferDataSource
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

class OfferRemoteDataSource(private val retrofit: RetrofitRequests): OfferDataSource {

    override fun getOfferPage(
        offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
        ageGroup: Int?,
        offerId: String?
    ): Observable<OfferPage> {
        // The device language is read at call time and sent alongside the language argument. The
        // country code is upper-cased with the default locale, so "gb" becomes "GB", and a null
        // code falls back to "US". ageGroup is passed before language here, the reverse of this
        // method's parameter order.
        return retrofit.getOfferPage(
            offerStage.offerStageId,
            getDeviceLanguage().shortHandLanguage(),
            countryCode?.uppercase(Locale.getDefault()) ?: "US",
            ageGroup,
            language,
            offerId,
        ).map { offerPage ->
            offerPage
        }
    }

    override fun startScholarship(): Single<Any> {
        TODO("not implemented")
    }

    override fun startFreemiumPlan(): Single<Any> {
        TODO("not implemented")
    }

    override fun storeOfferPage(offerPage: OfferPage) {
        TODO("not implemented")
    }

    override fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> {
        TODO("not implemented")
    }

    override fun restorePurchases(): Single<List<Permission>> {
        TODO("not implemented")
    }

    override fun purchaseSku(
        sku: String,
        price: String?,
        currency: String?,
        purchaseType: ProductType
    ): Single<List<Permission>> {
        TODO("not implemented")
    }

    override fun isUserHasPurchases(): Single<Boolean> {
        TODO("Not yet implemented")
    }
}
