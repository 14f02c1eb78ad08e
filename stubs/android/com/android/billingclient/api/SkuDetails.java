// Part of the Google Play Billing stand-in (see BillingClient): one catalogue entry, in the store's
// JSON form (productId, type, price, price_amount_micros, price_currency_code, …).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String originalJson;
    private final JSONObject parsed;

    SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsed = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    String getSku() {
        return parsed.optString("productId");
    }

    String getType() {
        return parsed.optString("type");
    }
}
