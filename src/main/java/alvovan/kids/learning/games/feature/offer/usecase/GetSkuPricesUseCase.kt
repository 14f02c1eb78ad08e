/*
 * Splits server offers into one-time and subscription groups and asks the repository for the store
 * prices of each group. Each request's result is wrapped in OptionalResponse, and its error
 * becomes an OptionalResponse that carries that error, so neither request ends the zip early.
 * zipOptionals then merges the two answers.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.interval

/**
 * The store is asked separately for one-time products and for subscriptions; the prices of both
 * come back as one list, and one side failing still gives the other's prices.
 */
class GetSkuPricesUseCase(private val repository: OfferRepository) : BaseUseCase<List<ServerOffer>, List<StoreOffer>> {
    override fun execute(values: List<ServerOffer>): Single<List<StoreOffer>> {
        // Offers whose interval is OneTime go to the single-purchase request, and every other
        // offer goes to the subscription request.
        val (inApp, subs) = values.partition { it.interval() == IntervalType.OneTime }
        val inAppPrices = repository.getSkuPrice(inApp.map { it.sku }, ProductType.SinglePurchase)
            .map { OptionalResponse(it) }
            .onErrorReturn(InAppPricesFailureResponse)
        val subsPrices = repository.getSkuPrice(subs.map { it.sku }, ProductType.Subscription)
            .map { OptionalResponse(it) }
            .onErrorReturn(SubsPricesFailureResponse)
        // When both requests succeed, the result lists the one-time prices first, then the
        // subscription prices.
        return zipOptionals(inAppPrices, subsPrices, StoreOffersConcatenation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

/**
 * Waits for both sources, then chooses by which responses are non-null. If both are, the result is
 * zipper(first, second); if only one is, that wrapper passes through unchanged. If neither is, a
 * new Throwable joins the two error messages with " AND ", and a missing message becomes empty.
 */
fun <T> zipOptionals(source1: SingleSource<out OptionalResponse<T>>,
                     source2: SingleSource<out OptionalResponse<T>>,
                     zipper: BiFunction<in T, in T, out T>): Single<T> {
    return Single.zip(
            source1,
            source2,
            BiFunction { l1, l2 ->
                when {
                    l1.response != null && l2.response != null -> {
                        val t = zipper.apply(l1.response, l2.response)
                        OptionalResponse(t)
                    }
                    l1.response != null -> l1
                    l2.response != null -> l2
                    else -> OptionalResponse<T>(error = Throwable(arrayOf(l1.error?.message ?: "", l2.error?.message ?: "").joinToString(" AND ")))
                }

            })
            .flatMap {
                // Unwrap the combined result, or fail with the collected error
                val response = it.response
                // Only the else branch above leaves response null, and that branch always sets
                // error.
                if (response != null) Single.just<T>(response) else Single.error<T>(it.error)
            }
}
