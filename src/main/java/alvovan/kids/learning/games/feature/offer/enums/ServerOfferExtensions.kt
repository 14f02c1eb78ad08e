package alvovan.kids.learning.games.feature.offer.enums

import com.alvovan.lib.data.entity.ServerOffer

/**
 * The server names the interval by serverName, or "lifetime" for a one-time offer; anything
 * unknown counts as a year.
 */
fun ServerOffer.interval(): IntervalType {
    val interval = interval ?: return IntervalType.Year
    return IntervalType.mapByServerNames[interval] ?: IntervalType.findByAlternativeName(interval) ?: IntervalType.Year
}

fun ServerOffer.showTotal(): Boolean = showTotal == 1
