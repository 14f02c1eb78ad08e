package alvovan.kids.learning.games.data.source.local

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Owned subscriptions are reported to the server like a new purchase; owning none fails the
 * pending restore.
 */
class PurchasesRestoreListener(private val service: PurchaseService) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
            service.takePurchaseList(purchases)
        } else {
            service.cancelPurchaseGameSubject("restorePurchases: nothing to restore, responseCode - ${billingResult.responseCode}")
        }
    }
}
