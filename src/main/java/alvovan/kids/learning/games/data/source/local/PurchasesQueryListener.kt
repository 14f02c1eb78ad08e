/*
 * Turns one purchases query callback into the result of a waiting Single.
 */
package alvovan.kids.learning.games.data.source.local

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import io.reactivex.SingleEmitter

/**
 * Answers whether the user owns any subscription.
 */
class PurchasesQueryListener(
    private val service: PurchaseService,
    private val emitter: SingleEmitter<Boolean>
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // OK with an empty list succeeds with false; it is not treated as an error.
            emitter.onSuccess(purchases.isNotEmpty())
        } else {
            // tryOnError drops the error instead of sending it to RxJava's global handler when the
            // Single is already disposed.
            emitter.tryOnError(Throwable("Query purchases failed: responseCode - ${billingResult.responseCode}"))
        }
    }
}
