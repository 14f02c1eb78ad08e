package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A StoreOffer read from Play Billing's product details JSON; amounts there are in micros.
 */
class GoogleOffer(
        @SerializedName("productId") override val sku: String = "",
        @SerializedName("price") override val formattedPrice: String = "",
        @SerializedName("price_amount_micros") val priceAmountMicros: Long = 0,
        @SerializedName("price_currency_code") override val currencyCode: String = "",
        @SerializedName("introductoryPrice") override val formattedIntroductoryPrice: String = "",
        @SerializedName("introductoryPriceAmountMicros") val introductoryPriceAmountMicros: Long = 0
) : StoreOffer {

    override val fullPrice: Double
        get() = priceAmountMicros / MICROS

    override val extractedIntroductoryPrice: String
        get() = String.format("%.2f", introductoryPriceAmountMicros / MICROS)

    // Everything that is not a digit, a separator or a space: "€4,99" gives "€".
    override fun extractSymbol(): String = formattedPrice.replace(Regex("[\\d.,\\s\\u00A0]"), "")

    private companion object {
        const val MICROS = 1_000_000.0
    }
}
