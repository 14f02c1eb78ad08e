/*
 * Holds at most one server offer per billing interval and sorts a batch of offers into those slots
 * by interval. The filled slots are gathered in one fixed order, which skus, getFrom and
 * isNotEmpty all read.
 */
package alvovan.kids.learning.games.data.entity

import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.interval

class ServerOffers(
    var annual: ServerOffer? = null,
    var quarterly: ServerOffer? = null,
    var monthly: ServerOffer? = null,
    var oneTime: ServerOffer? = null,
    var weekly: ServerOffer? = null
) {

    private fun asList(): List<ServerOffer> {
        // Weekly comes first, so getFrom returns the weekly offer when several slots share a sku.
        // Null slots are dropped.
        return listOfNotNull(weekly, annual, quarterly, monthly, oneTime)
    }

    val skus: List<String>
        get() = asList().map { it.sku }

    fun addAll(offers: List<ServerOffer>) {
        offers.forEach {
            // A later offer with the same interval overwrites an earlier one, and offers with any
            // other interval are ignored.
            when (it.interval()) {
                IntervalType.Year -> annual = it
                IntervalType.Quarter -> quarterly = it
                IntervalType.Month -> monthly = it
                IntervalType.OneTime -> oneTime = it
                IntervalType.Week -> weekly = it
                else -> { }
            }
        }
    }

    fun getFrom(storeOffer: StoreOffer): ServerOffer? {
        return asList().firstOrNull { it.sku == storeOffer.sku }
    }

    fun isNotEmpty(): Boolean {
        return asList().isNotEmpty()
    }
}
