/*
 * Contract for sending a marketing consent choice, emitting an untyped result.
 */
package alvovan.kids.learning.games.data.source

import io.reactivex.Single
import alvovan.kids.learning.games.feature.ttk.list.MarketingConsent

interface TtkDataSource {
    fun setMarketingConsent(consent: MarketingConsent): Single<Any>
}
