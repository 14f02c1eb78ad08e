/*
 * Gives each billing result code a fixed object with a readable description, so callers can branch
 * with a when over a closed set. Known codes are singletons compared by identity, while
 * RESULT_UNKNOWN is a data class that keeps any other code, so two unknown results are equal only
 * when their ids match.
 */
package com.alvovan.lib.enums

sealed class InAppBillingError(open val id: Int, val description: String) {
    object RESULT_OK : InAppBillingError(0, "success")
    object RESULT_USER_CANCELED : InAppBillingError(1, "user pressed back or canceled a dialog")
    object RESULT_BILLING_UNAVAILABLE : InAppBillingError(3, "this billing API version is not supported for the type requested")
    object RESULT_ITEM_UNAVAILABLE : InAppBillingError(4, "requested SKU is not available for purchase")
    object RESULT_DEVELOPER_ERROR : InAppBillingError(5, "invalid arguments provided to the API")
    object RESULT_ERROR : InAppBillingError(6, "Fatal error during the API action")
    object RESULT_ITEM_ALREADY_OWNED : InAppBillingError(7, "Failure to purchase since item is already owned")
    object RESULT_ITEM_NOT_OWNED : InAppBillingError(8, "Failure to consume since item is not owned")
    data class RESULT_UNKNOWN(override val id: Int) : InAppBillingError(id, "An unknown error has occurred")
}
