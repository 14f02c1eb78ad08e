/*
 * Room loads an offer page with every ServerOffer whose offerPageId equals the page's id.
 */
package com.alvovan.lib.data.entity

import androidx.room.Embedded
import androidx.room.Relation

class OfferPageWithOffers(
        @Embedded val offerPage: OfferPage,
        @Relation(parentColumn = "id", entityColumn = "offerPageId")
        val offers: List<ServerOffer>
)
