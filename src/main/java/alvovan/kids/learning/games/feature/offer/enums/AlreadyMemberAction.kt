package alvovan.kids.learning.games.feature.offer.enums

/**
 * resource is the value the analytics event records for the chosen action.
 */
enum class AlreadyMemberAction(val resource: String) {
    RestorePurchase("restore_purchase"),
    LogOut("log_out"),
    Cancel("cancel")
}
