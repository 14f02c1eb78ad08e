package com.alvovan.lib.data.entity

/**
 * The store's price of a sku: amounts as numbers and as the store formats them.
 */
interface StoreOffer {
    val sku: String
    val fullPrice: Double
    val formattedPrice: String
    val extractedIntroductoryPrice: String
    val formattedIntroductoryPrice: String
    val currencyCode: String

    /**
     * The currency symbol as it appears in formattedPrice.
     */
    fun extractSymbol(): String
}
