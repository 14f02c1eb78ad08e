/*
 * Lists billing intervals, each with a length in months and the name the server uses for it.
 * OneTime alone also has a second accepted name, and the companion looks intervals up by either
 * name.
 */
package alvovan.kids.learning.games.feature.offer.enums

enum class IntervalType(val monthCount: Double, val serverName: String, val alternativeName: String? = null) {
    Week(0.23, "week"),
    Month(1.0, "month"),
    Quarter(3.0, "quarter"),
    Year(12.0, "year"),
    OneTime(48.0, "onetime", "lifetime");

    companion object {
        val mapByServerNames = values().associateBy(IntervalType::serverName)

        /**
         * Only OneTime has an alternative name, so "lifetime" returns OneTime and any other string
         * returns null. The lookup map is rebuilt on each call.
         */
        fun findByAlternativeName(interval: String) : IntervalType? {
            val alternativeValues = values().filter {
                it.alternativeName != null
            }

            return alternativeValues.associateBy(IntervalType::alternativeName)[interval]
        }
    }
}
