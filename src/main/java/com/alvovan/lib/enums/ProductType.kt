package com.alvovan.lib.enums

/**
 * Kind of store product: a one-time purchase or a subscription.
 */
enum class ProductType {
    SinglePurchase, Subscription
}
