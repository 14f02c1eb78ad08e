/*
 * Picks DismissOfferDialog's title and whether its third button shows.
 */
package alvovan.kids.learning.games.feature.offer.view

enum class DismissOfferDialogReason {
    CloseButton,
    PurchaseFailed,
    ButtonTrial
}
