/*
 * Gives each marketing consent state a numeric id and a granted flag; only OPTED_IN sets the flag
 * to true.
 */
package alvovan.kids.learning.games.feature.ttk.list

enum class MarketingConsent(val id: Int, val consentStatus: Boolean) {
    OPT_IN_UNKNOWN(0, false),
    OPTED_OUT(1, false),
    OPTED_IN(2, true)
}
