/*
 * Keeps PurchaseService.connection in step with the billing client's setup and disconnect
 * callbacks.
 */
package alvovan.kids.learning.games.data.source.local

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * Records the connection state; a lost connection is retried after RECONECTION_DELAY.
 */
class BillingStartListener(private val service: PurchaseService) : BillingClientStateListener {

    /**
     * Any setup result other than OK leaves the service marked Disconnected.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        service.connection =
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) BillingClientConnection.Connected
            else BillingClientConnection.Disconnected
    }

    override fun onBillingServiceDisconnected() {
        service.connection = BillingClientConnection.Disconnected
        // The one-shot timer runs on RxJava's computation scheduler, so the reconnect consumer is
        // not called on the billing callback's thread; the returned Disposable is not kept.
        Observable.timer(PurchaseService.RECONECTION_DELAY, TimeUnit.MILLISECONDS)
            .subscribe(BillingReconnectConsumer(service), BillingReconnectErrorConsumer)
    }
}
