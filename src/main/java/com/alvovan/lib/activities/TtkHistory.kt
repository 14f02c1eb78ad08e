package com.alvovan.lib.activities

/**
 * The history sent with the market page request: games played and suggestions seen.
 */
data class TtkHistory(
        val albums: List<PlayedGame>,
        val playlists: List<SeenSuggestion>
)
