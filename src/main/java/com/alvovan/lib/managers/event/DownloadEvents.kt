/*
 * Declares the analytics events for a gallery cell's download: tapped, started and ended. Each one
 * passes its own event-name resource plus the author, product, pro flag, new-player flag and
 * optional collection to Events.Player. Only the ended event adds data of its own, in its finish
 * method.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DownloadEndReason

class DownloadEvents {

    class CellDownloadTapped(authorUsername: String, productName: String, isPro: Boolean, newPlayer: Boolean, collection: CollectionParams? = null) : Events.Player(R.string.event_cell_download_tapped, authorUsername, productName, isPro, newPlayer, collection)

    class CellDownloadStarted(authorUsername: String, productName: String, isPro: Boolean, newPlayer: Boolean, collection: CollectionParams? = null) :
        Events.Player(R.string.event_cell_download_started, authorUsername, productName, isPro, newPlayer, collection)

    class CellDownloadEnded(authorUsername: String, productName: String, isPro: Boolean, newPlayer: Boolean, collection: CollectionParams? = null) :
        Events.Player(R.string.event_cell_download_ended, authorUsername, productName, isPro, newPlayer, collection) {

        /**
         * Use this in place of the inherited finish so the reason's label is already in params
         * when super.finish builds the Event.
         */
        fun finish(reason: DownloadEndReason): Event {
            params[AlvoVanApplication.getStr(R.string.prop_reason)] = DownloadEndReason.getLabel(reason)

            return super.finish()
        }
    }
}
