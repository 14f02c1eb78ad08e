package com.alvovan.lib.enums

/**
 * Reasons sent as skip_reason with a game report; the id is what the server receives.
 */
enum class SkipReason(val skipReasonId: Int) {
    SKIP_SCOREBOARD(1)
}
