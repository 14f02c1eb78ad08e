package com.alvovan.lib.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One plan of an offer page as the server describes it; the store's own price comes separately as
 * a StoreOffer of the same sku.
 */
@Entity(tableName = "Offers")
class ServerOffer(
        val portraitTopImage: String?,
        val topImage: String?,
        val portraitBottomImage: String?,
        val bottomImage: String?,
        val sku: String,
        val currency: String?,
        val modelName: String?,
        val description: String?,
        val title: String?,
        val buttonText: String?,
        val trialDays: Int,
        val showTotal: Int,
        val price: Double,
        val interval: String?,
        @PrimaryKey val id: Int,
        val offerPageId: Int,
        val formattedText: String?,
        val fontSize: Float
) {
    @Ignore
    val discountedPrice: Double? = null

    @Ignore
    val adviceVideo: String? = null

    @Ignore
    val video: String? = null
}
