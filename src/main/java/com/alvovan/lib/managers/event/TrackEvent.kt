package com.alvovan.lib.managers.event

/**
 * Events a web page asks the app to act on, by a track_event deep link; id is the link's id.
 */
enum class TrackEvent(val id: String) {
    Assigned_Successful("assigned_successful"),
    Unknown("");

    companion object {
        /**
         * Ids this app does not know give Unknown.
         */
        @JvmStatic
        fun from(id: String): TrackEvent = values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: Unknown
    }
}
