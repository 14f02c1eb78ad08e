// Part of the Google Play Billing stand-in (see BillingClient): the switch by which test code, and
// nothing in the app, makes purchase flows end paid.
package com.android.billingclient.api;

public final class TestBilling {
    private static volatile boolean sPaid;

    private TestBilling() {
    }

    /** Paid: a purchase flow ends with a purchase, which then stays owned. Unpaid also forgets them. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
        if (!paid) {
            BillingClient.forgetPurchases();
        }
    }

    static boolean isPaid() {
        return sPaid;
    }
}
