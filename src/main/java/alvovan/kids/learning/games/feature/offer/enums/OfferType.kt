/*
 * Enum of offer types; Default is its only constant.
 */
package alvovan.kids.learning.games.feature.offer.enums

enum class OfferType {
    Default
}
