package com.alvovan.lib.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A server-made offer (paywall) page and its offers. The columns are stored in OfferPages, the
 * offers in their own table; match says why the server chose this page.
 */
@Entity(tableName = "OfferPages")
class OfferPage {
    @PrimaryKey
    var id: Int = 0
    var portraitTopImage: String? = null
    var topImage: String? = null
    var portraitBottomImage: String? = null
    var bottomImage: String? = null
    var backgroundImage: String? = null
    var portraitBackgroundImage: String? = null
    var modelName: String? = null
    var layout: Int = 0
    var name: String? = null
    var title: String? = null
    var annualAsMonth: Boolean = false
    var footer: String? = null
    var buttonText: String? = null
    var video: String? = null
    var active: Boolean = false
    var audio: String? = null
    var description: String? = null
    var appStage: Int = 0
    var preselectedOffer: Int = 0

    @Ignore
    var offers: List<ServerOffer>? = null

    @Ignore
    var match: Match? = null

    class Match(val matchLevel: String? = null, val filtersMatch: Any? = null)
}
