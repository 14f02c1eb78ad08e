// Stand-in for Google Play Billing's BillingClient (a store service; a plain stand-in here). It answers
// unpaid: the user owns nothing and a purchase flow ends without payment (USER_CANCELED). Prices come
// from the catalogue skus.json beside this file. Only test code may switch it to paid (TestBilling).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;
    }

    // Set only by the tests' TestBilling (in the test sources); nothing in the app or the build sets it.
    static volatile boolean sPaid;
    // Purchases made while paid; they stay owned for this process.
    private static final List<Purchase> sOwned = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger sOrderCount = new AtomicInteger();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases having been called, whereas
         * the Play Billing library's build() throws IllegalArgumentException in both cases and
         * also when no Context was given.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Setup here always answers OK on the next main-thread turn and the connection is never lost,
     * so onBillingServiceDisconnected is never called; the real client can report failures such as
     * BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTING;
        mainHandler.post(() -> {
            connectionState = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /**
     * Answers whether or not startConnection has finished, whereas the Play Billing library
     * answers SERVICE_DISCONNECTED while the client is not ready.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalogue()) {
            if (details.getType().equals(params.getType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /** Opens no sheet: the flow ends at once, unpaid unless the tests' TestBilling has set paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No readiness check either: the result is always OK, whereas the library returns
        // SERVICE_DISCONNECTED when the client is not connected.
        SkuDetails details = params.getSkuDetails();
        if (sPaid) {
            String orderId = String.format(Locale.ROOT, "GPA.0000-0000-0000-%05d", sOrderCount.incrementAndGet());
            Purchase purchase = new Purchase(details.getSku(), details.getType(),
                    purchaseToken(details.getSku(), orderId), orderId);
            sOwned.add(purchase);
            List<Purchase> purchases = Collections.singletonList(purchase);
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * Like querySkuDetailsAsync, this answers OK even before the connection is set up.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (sOwned) {
            for (Purchase purchase : sOwned) {
                if (purchase.getType().equals(skuType)) {
                    owned.add(purchase);
                }
            }
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    // The form the stand-in server checks: "stub:<sku>:<orderId>:" and the first 16 hex digits of
    // SHA-256 over "<sku>|<orderId>".
    private static String purchaseToken(String sku, String orderId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((sku + "|" + orderId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return "stub:" + sku + ":" + orderId + ":" + hex.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void forgetPurchases() {
        sOwned.clear();
    }

    private static List<SkuDetails> catalogue() {
        try (InputStream in = BillingClient.class.getResourceAsStream("skus.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<SkuDetails> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new SkuDetails(array.getJSONObject(i).toString()));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing catalogue skus.json unreadable", e);
        }
    }
}
