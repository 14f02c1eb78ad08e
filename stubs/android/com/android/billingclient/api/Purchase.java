// Part of the Google Play Billing stand-in (see BillingClient): a purchase the user owns.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {
    private final String sku;
    private final String type;
    private final String purchaseToken;
    private final String orderId;

    Purchase(String sku, String type, String purchaseToken, String orderId) {
        this.sku = sku;
        this.type = type;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always one SKU in this stub; the library's Purchase may list several.
     */
    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public String getOrderId() {
        return orderId;
    }

    String getType() {
        return type;
    }
}
