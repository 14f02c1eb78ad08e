package alvovan.kids.learning.games.feature.offer.enums

/**
 * The app stage the server picks an offer page for. Ids start at 1: a missing argument reads as 0
 * and maps to no stage.
 */
enum class OfferStage(val offerStageId: Int, val stringValue: String) {
    Onboarding(1, "onboarding"),
    WinbackTrial(2, "winback_trial"),
    WinbackPaid(3, "winback_paid"),
    Scholarship(4, "scholarship"),
    Freemium(5, "freemium");

    companion object {
        fun fromInt(id: Int): OfferStage? = values().firstOrNull { it.offerStageId == id }
    }
}
