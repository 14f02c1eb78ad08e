/*
 * Wraps a Play Billing client so the app can query product details, launch purchase flows, restore
 * subscriptions and report completed purchases to the app server, which answers with the user's
 * permissions. Each purchase or restore creates a SingleSubject held in purchaseGameSubject. Only
 * one is pending at a time, because starting another fails the earlier one with an error. Billing
 * results arrive asynchronously in onPurchasesUpdated, then pass through takePurchaseList,
 * handleSuccessPurchase and reportPurchaseInfo, and end by emitting permissions or failing the
 * subject. onCreate must register the purchase listener and the activity key before purchaseGame
 * can succeed, onPostCreate opens the billing connection, and onDestroy clears the listener and
 * pending subject for the matching activity.
 */
package alvovan.kids.learning.games.data.source.local

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.GoogleOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.repository.model.Permission
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.server.listeners.RequestListener

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class PurchaseService(
    val context: Context,
    private val parameters: Parameters,
    val remoteLogger: RemoteLogger
) : IPurchasesUtilsInterface, PurchasesUpdatedListener {

    companion object {
        const val RECONECTION_DELAY = 20000L

        /**
         * These keys name the entries of the form sent to the server by reportPurchaseInfo.
         */
        private const val SKU = "sku"
        private const val TOKEN = "token"
        private const val PRICE = "price"
        private const val ORDER_ID = "orderId"
        private const val CURRENCY = "currency"
    }

    /**
     * This field is set only after SKU details were found and just before the billing flow is
     * launched. It is read only by the diagnostic log in onPurchasesUpdated.
     */
    private var sku: String? = null

    /**
     * onCreate installs this callback and onDestroy clears it. purchaseGame delegates to it and
     * returns an error Single while it is null.
     */
    private var onPurchaseGameListener: ((
        sku: String,
        purchasePrice: String?,
        purchaseCurrency: String?,
        purchaseType: ProductType
    ) -> Single<List<Permission>>)? = null

    /**
     * This is the single pending purchase or restore result. cancelPurchaseGameSubject fails it
     * and sets it to null. A successful emission in handleSuccessPurchase leaves the reference in
     * place.
     */
    private var purchaseGameSubject: SingleSubject<List<Permission>>? = null

    /**
     * These values are set only by purchaseGame and stay in place until reportPurchaseInfo reads
     * them and clears them. A flow started only through purchaseGameGoogle therefore reports
     * whatever an earlier purchaseGame call left here.
     */
    private var purchasePrice: String? = null
    private var purchaseCurrency: String? = null
    /**
     * This key ties teardown to one activity. onDestroy acts only when it is called with this same
     * string.
     */
    private var activityString: String? = null


    /**
     * The field starts as Disconnected, and this class does not read or write it after that.
     */
    internal var connection: BillingClientConnection =
        BillingClientConnection.Disconnected

    /**
     * One client is built per service, and this service is its purchases listener, so every flow
     * result reaches onPurchasesUpdated. The Play Billing library requires enablePendingPurchases
     * before build.
     */
    internal val client = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()


    /**
     * The price and currency are stored before delegating so that the later server report can
     * include them. They are stored even when no listener is registered and the call only returns
     * an error Single.
     */
    override fun purchaseGame(
        sku: String,
        purchasePrice: String?,
        purchaseCurrency: String?,
        purchaseType: ProductType
    ): Single<List<Permission>> {
        this.purchasePrice = purchasePrice
        this.purchaseCurrency = purchaseCurrency
        return this.onPurchaseGameListener?.invoke(
            sku,
            purchasePrice,
            purchaseCurrency,
            purchaseType
        ) ?: Single.error(Throwable("onPurchaseGameListener == null"))
    }

    /**
     * The method queries details for the one SKU and launches the billing flow with the first
     * match, then returns the new subject at once. The flow's result later arrives in
     * onPurchasesUpdated. If the details come back null or empty, no flow starts and the subject
     * stays pending until a later purchase, a restore or onDestroy fails it.
     */
    override fun purchaseGameGoogle(
        activity: Activity,
        sku: String,
        purchasePrice: String?,
        purchaseCurrency: String?,
        purchaseType: ProductType
    ): SingleSubject<List<Permission>> {
        val subject = SingleSubject.create<List<Permission>>()
        // The old subject must be cancelled before the new one is stored, because cancelling
        // afterwards would fail the subject just created.
        cancelPurchaseGameSubject("started new purchaseGame")
        purchaseGameSubject = subject

        skuDetails(listOf(sku), purchaseType) { _, details ->
            if (details != null) {
                if (details.isNotEmpty()) {
                    this.sku = sku

                    client.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder()
                            .setSkuDetails(details[0])
                            .build()
                    )
                }
            }
        }

        return subject
    }

    /**
     * This follows the same replace-then-query pattern as purchaseGameGoogle, but it queries only
     * subscription purchases and does not open a billing flow.
     */
    override fun restorePurchases(): SingleSubject<List<Permission>> {
        val subject = SingleSubject.create<List<Permission>>()

        cancelPurchaseGameSubject("started new purchaseGame")
        purchaseGameSubject = subject

        restorePurchasesImpl()

        return subject
    }

    private fun restorePurchasesImpl() {
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS, PurchasesRestoreListener(this))
    }

    /**
     * Nothing is queried until the Single is subscribed, and each subscription starts a new
     * subscription-purchases query that completes the emitter through PurchasesQueryListener.
     */
    override fun isUserHasPurchases(): Single<Boolean> {
        return Single.create { emitter ->
            client.queryPurchasesAsync(
                BillingClient.SkuType.SUBS,
                PurchasesQueryListener(this, emitter)
            )
        }
    }

    /**
     * Each returned SkuDetails has its raw JSON parsed by Gson into a GoogleOffer. A null details
     * list fails the Single, while an empty list succeeds with an empty list of offers.
     */
    override fun getOffers(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> {
        return Single.create { emitter ->
            skuDetails(
                skuList,
                type
            ) { _, details ->
                if (details != null) {
                    emitter.onSuccess(details.map { detail ->
                        val gson = Gson()
                        gson.fromJson(detail.originalJson, GoogleOffer::class.java)
                    }.toMutableList())
                } else {
                    emitter.onError(Throwable("No skus found"))
                }
            }
        }
    }

    /**
     * The method maps ProductType to the billing SKU type. The when block covers both enum values,
     * so adding a new ProductType will fail to compile here until it is mapped.
     */
    private fun skuDetails(
        skuList: List<String>,
        type: ProductType,
        listener: SkuDetailsResponseListener
    ) {
        client.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(
                    when (type) {
                        ProductType.SinglePurchase -> BillingClient.SkuType.INAPP
                        ProductType.Subscription -> BillingClient.SkuType.SUBS
                    }
                )
                .build(),
            listener
        )
    }

    /**
     * This only stores the callback and the activity key. It must run before purchaseGame, or
     * purchaseGame returns an error Single.
     */
    override fun onCreate(
        listener: (
            game: String,
            purchasePrice: String?,
            purchaseCurrency: String?,
            purchaseType: ProductType
        ) -> Single<List<Permission>>,
        activityString: String?
    ) {
        onPurchaseGameListener = listener
        this.activityString = activityString
    }

    /**
     * Opening the connection happens here rather than in the constructor. The result of the
     * connection attempt is handled by BillingStartListener.
     */
    override fun onPostCreate() {
        startBillingStervice()
    }

    /**
     * A call with a different activity key leaves the listener and the pending subject untouched.
     * Equal keys, including both null, trigger the teardown.
     */
    override fun onDestroy(activityString: String?) {
        if (this.activityString == activityString) {
            cancelPurchaseGameSubject("onDestroy()")
            onPurchaseGameListener = null
        }
    }

    internal fun startBillingStervice() {
        client.startConnection(BillingStartListener(this))
    }

    override fun onResume() {
    }

    /**
     * Failing with the message and then clearing the field makes later calls with no pending
     * subject do nothing.
     */
    internal fun cancelPurchaseGameSubject(message: String) {
        purchaseGameSubject?.onError(Throwable(message))
        purchaseGameSubject = null
    }

    /**
     * The method builds readable names for the response code, the Play services availability and
     * the client state. It then probes play.google.com asynchronously and logs the results, and
     * finally dispatches on the response code. The log and the dispatch run independently, so the
     * log line may be written after the subject has already completed.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val responseCodeName = when (responseCode) {
            BillingClient.BillingResponseCode.ERROR -> "BillingResponseCode.ERROR"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "BillingResponseCode.FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BillingResponseCode.BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "BillingResponseCode.ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "BillingResponseCode.ITEM_NOT_OWNED"
            BillingClient.BillingResponseCode.OK -> "BillingResponseCode.OK"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "BillingResponseCode.ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.USER_CANCELED -> "BillingResponseCode.USER_CANCELED"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "BillingResponseCode.DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "BillingResponseCode.SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "BillingResponseCode.SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "BillingResponseCode.SERVICE_UNAVAILABLE"
            else -> "BillingResponseCode.UNKNOWN"
        }


        val googlePlayServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val googleAvailabilityName = when (googlePlayServicesAvailable) {
            ConnectionResult.SUCCESS -> "SUCCESS"
            ConnectionResult.SERVICE_MISSING -> "SERVICE_MISSING"
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "SERVICE_VERSION_UPDATE_REQUIRED"
            ConnectionResult.SERVICE_DISABLED -> "SERVICE_DISABLED"
            ConnectionResult.SIGN_IN_REQUIRED -> "SIGN_IN_REQUIRED"
            ConnectionResult.INVALID_ACCOUNT -> "INVALID_ACCOUNT"
            ConnectionResult.RESOLUTION_REQUIRED -> "RESOLUTION_REQUIRED"
            ConnectionResult.NETWORK_ERROR -> "NETWORK_ERROR"
            ConnectionResult.INTERNAL_ERROR -> "INTERNAL_ERROR"
            ConnectionResult.SERVICE_INVALID -> "SERVICE_INVALID"
            ConnectionResult.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            ConnectionResult.LICENSE_CHECK_FAILED -> "LICENSE_CHECK_FAILED"
            ConnectionResult.CANCELED -> "CANCELED"
            ConnectionResult.TIMEOUT -> "TIMEOUT"
            ConnectionResult.INTERRUPTED -> "INTERRUPTED"
            ConnectionResult.API_UNAVAILABLE -> "API_UNAVAILABLE"
            ConnectionResult.SIGN_IN_FAILED -> "SIGN_IN_FAILED"
            ConnectionResult.SERVICE_UPDATING -> "SERVICE_UPDATING"
            ConnectionResult.SERVICE_MISSING_PERMISSION -> "SERVICE_MISSING_PERMISSION"
            ConnectionResult.RESTRICTED_PROFILE -> "RESTRICTED_PROFILE"
            ConnectionResult.RESOLUTION_ACTIVITY_NOT_FOUND -> "RESOLUTION_ACTIVITY_NOT_FOUND"
            ConnectionResult.API_DISABLED -> "API_DISABLED"
            else -> "UNKNOWN"
        }

        val clientStateName = when (client.connectionState) {
            BillingClient.ConnectionState.CONNECTED -> "CONNECTED"
            BillingClient.ConnectionState.CLOSED -> "CLOSED"
            BillingClient.ConnectionState.CONNECTING -> "CONNECTING"
            BillingClient.ConnectionState.DISCONNECTED -> "DISCONNECTED"
            else -> "UNKNOWN"
        }

        // The log text is built inside the callback, so it shows the values of sku and
        // client.isReady at the moment the probe answers, not when the billing result arrived.
        Retrofit.Builder()
            .baseUrl("https://play.google.com/")
            .build()
            .create(RetroInterface::class.java)
            .getHtml()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    remoteLogger.d(
                        "onPurchasesUpdated",
                        "$responseCodeName: SKU - $sku, GoogleApiAvailability - $googleAvailabilityName, connection to #https://play.google.com/# - ${response.isSuccessful}, client connection state - $clientStateName, is client ready - ${client.isReady}"
                    )
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    remoteLogger.d(
                        "onPurchasesUpdated",
                        "$responseCodeName: SKU - $sku, GoogleApiAvailability - $googleAvailabilityName, connection to #https://play.google.com/# - ${t.message}, client connection state - $clientStateName, is client ready - ${client.isReady}"
                    )
                }
            })


        // On OK the purchases are reported. On ITEM_ALREADY_OWNED a subscription restore query
        // runs and is meant to complete the pending subject. Any other code fails the subject, for
        // example with a message ending in the code for a user cancel.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                takePurchaseList(purchaseList)
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                restorePurchasesImpl()
            }

            else -> {
                cancelPurchaseGameSubject("Another billing error: responseCode - $responseCode")
            }
        }
    }

    /**
     * Only the last purchase in the list is reported. For a list of two purchases, the second one
     * is sent to the server and the first is ignored.
     */
    internal fun takePurchaseList(purchaseList: List<Purchase>?) {
        if (purchaseList == null || purchaseList.isEmpty()) {
            cancelPurchaseGameSubject("takePurcaseList: purchase list is Null Or Empty")
            return
        }

        val purchase = purchaseList.last()

        try {
            val token = purchase.purchaseToken
            // A purchase with no SKUs throws here, and the catch below turns that into a failed
            // subject.
            val sku = purchase.skus.firstOrNull() ?: throw Exception("SKU is null")
            val orderId = purchase.orderId

            handleSuccessPurchase(sku, token, orderId)
        } catch (exc: Exception) {
            cancelPurchaseGameSubject(exc.message ?: "onPurchasesUpdated error")
        }
    }


    /**
     * The server reply is expected to be a JSON string with a data array of objects. For example,
     * {"data":[{"product":"p","remaining_quantity":2,"remaining_hours":0}]} becomes one
     * Permission("p", 2, 0), which is stored in LoginManager and emitted. A missing key or a wrong
     * type raises JSONException and fails the subject.
     */
    private fun handleSuccessPurchase(sku: String, token: String, orderId: String) {
        reportPurchaseInfo(token, sku, orderId, object : RequestListener {
            override fun onRequestSucceed(response: Any) {
                try {
                    val json = JSONObject(response as String)
                    val data = json.getJSONArray("data")
                    val permissions = ArrayList<Permission>(data.length())
                    for (i in 0 until data.length()) {
                        val permission = data.get(i) as JSONObject
                        permissions.add(
                            Permission(
                                permission.getString("product"),
                                permission.getInt("remaining_quantity"),
                                permission.getInt("remaining_hours")
                            )
                        )
                    }

                    // Permissions are saved globally before the subject is emitted, so subscribers
                    // already see the updated user state.
                    LoginManager.getInstance().setUserPermissions(permissions)

                    purchaseGameSubject?.onSuccess(permissions)
                } catch (exc: JSONException) {
                    cancelPurchaseGameSubject(exc.toString())
                }
            }

            override fun onRequestError(t: ServerError) {
                cancelPurchaseGameSubject(t.message ?: "handleSuccessPurchase: onRequestError")
            }
        })
    }

    private fun reportPurchaseInfo(
        token: String,
        sku: String,
        orderId: String?,
        listener: RequestListener
    ) {
        // This local map shadows the constructor's parameters property inside this method.
        val parameters = HashMap<String, String>().apply {
            put(TOKEN, token)
            put(SKU, sku)

            val price = purchasePrice
            val currency = purchaseCurrency
            // Price and currency are cleared before the request is sent, so each stored pair is
            // reported at most once, even when the report fails.
            this@PurchaseService.purchaseCurrency = null
            this@PurchaseService.purchasePrice = null

            if (price != null) put(PRICE, price)
            if (currency != null) put(CURRENCY, currency)
            // A Facebook purchase event is logged only when both the price and the currency are
            // known.
            if (price != null && currency != null) logFacebookPurchase(price, currency)

            orderId?.let {
                put(ORDER_ID, it)
            }
        }

        RequestsManager.getInstance().reportPurchaseInfo(
            ServerApiManager.getPurchaseReportUrl(),
            parameters,
            ReportPurchaseListener(listener)
        )
    }

    /**
     * A price that is not a plain decimal, such as "2,99", makes BigDecimal throw
     * NumberFormatException. An unknown currency code makes Currency.getInstance throw
     * IllegalArgumentException. Both are caught here and only logged, so the server report still
     * goes ahead.
     */
    private fun logFacebookPurchase(price: String, currency: String) {
        val logger = AppEventsLogger.newLogger(AlvoVanApplication.getAppContext())
        try {
            logger.logPurchase(BigDecimal(price), Currency.getInstance(currency))
        } catch (iae: IllegalArgumentException) {
            Log.e("MyTAG", "logFacebookPurchase: " + iae.message)
        }
    }
}
