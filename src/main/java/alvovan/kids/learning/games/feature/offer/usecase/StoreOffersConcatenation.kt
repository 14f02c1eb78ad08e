/*
 * Joins two store offer lists into a new list, with the first list's items first.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.data.entity.StoreOffer
import io.reactivex.functions.BiFunction

object StoreOffersConcatenation: BiFunction<List<StoreOffer>, List<StoreOffer>, List<StoreOffer>> {
    override fun apply(l1: List<StoreOffer>, l2: List<StoreOffer>) = l1 + l2
}
