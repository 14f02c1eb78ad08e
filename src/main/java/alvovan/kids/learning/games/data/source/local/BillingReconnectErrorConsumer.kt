/*
 * An Rx error consumer that swallows every Throwable it receives, with no logging and no rethrow.
 */
package alvovan.kids.learning.games.data.source.local

import io.reactivex.functions.Consumer

object BillingReconnectErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
