// Test code only: the switch by which tests make the Google Play Billing stand-in's purchase flows
// (stubs/android, BillingClient) end paid. It lives among the tests, so nothing in the app can set it.
package com.android.billingclient.api;

public final class TestBilling {
    private TestBilling() {
    }

    /** Paid: a purchase flow ends with a purchase, which then stays owned. Unpaid also forgets them. */
    public static void setPaid(boolean paid) {
        BillingClient.sPaid = paid;
        if (!paid) {
            BillingClient.forgetPurchases();
        }
    }
}
