/*
 * Restarts the billing connection on the given PurchaseService each time a Long value arrives, and
 * ignores the value itself.
 */
package alvovan.kids.learning.games.data.source.local

import io.reactivex.functions.Consumer

class BillingReconnectConsumer(
    private val service: PurchaseService
) : Consumer<Long> {
    override fun accept(t: Long) {
        service.startBillingStervice()
    }
}
