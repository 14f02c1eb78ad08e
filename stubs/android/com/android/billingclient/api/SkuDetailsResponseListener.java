// Part of the Google Play Billing stand-in (see BillingClient): receives the looked-up SKUs.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
