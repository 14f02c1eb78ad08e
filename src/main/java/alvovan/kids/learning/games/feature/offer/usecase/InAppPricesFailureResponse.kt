/*
 * Turns a failed one-time price request into an OptionalResponse that holds the error and no
 * prices.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.data.entity.StoreOffer

object InAppPricesFailureResponse: io.reactivex.functions.Function<Throwable, OptionalResponse<List<StoreOffer>>> {
    override fun apply(it: Throwable) = OptionalResponse<List<StoreOffer>>(error = it)
}
