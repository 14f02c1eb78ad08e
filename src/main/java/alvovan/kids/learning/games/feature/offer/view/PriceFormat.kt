package alvovan.kids.learning.games.feature.offer.view

/**
 * A price with two decimals, e.g. 4.5 gives "4.50".
 */
fun Float.toPriceFormat(): String = String.format("%.2f", this)
