package alvovan.kids.learning.games.data.source.local

/**
 * State of the Play Billing connection, as BillingStartListener last reported it.
 */
enum class BillingClientConnection {
    Connected,
    Disconnected
}
