/*
 * Answers at once from one static test purchase, unlike the library, whose client comes from a
 * builder and talks to Google Play asynchronously; startConnection always succeeds, and
 * acknowledgePurchase only sets the purchase's flag.
 */
package com.android.billingclient.api;

import android.app.Activity;

import i.c.a.a.g_2;
import i.c.a.a.h_2;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play Billing client (not served; see README). No store can be had here, so it answers
 * unpaid: the user owns nothing, and the purchase flow ends with USER_CANCELED. Only a test's own call to
 * setTestPurchase gives the user a purchase.
 */
public final class BillingClient {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private static Purchase testPurchase;

    private final h_2 purchasesListener;
    private boolean connected;

    public BillingClient(h_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the purchase that the user then owns, or null for none. */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public void startConnection(Runnable onReady) {
        connected = true;
        onReady.run();
    }

    /** Hands the user's purchases of the product to the listener. */
    public void queryPurchases(String productId, h_2 listener) {
        listener.a(new g_2(connected ? OK : SERVICE_DISCONNECTED), owned(productId));
    }

    /** The flow's answer goes to the client's purchases listener. */
    public void launchBillingFlow(Activity activity, String productId) {
        List<Purchase> bought = owned(productId);
        int code = !connected ? SERVICE_DISCONNECTED : bought.isEmpty() ? USER_CANCELED : OK;
        purchasesListener.a(new g_2(code), code == OK ? bought : null);
    }

    public void acknowledgePurchase(Purchase purchase) {
        purchase.acknowledged = true;
    }

    public void endConnection() {
        connected = false;
    }

    private static List<Purchase> owned(String productId) {
        Purchase purchase = testPurchase;
        return purchase != null && purchase.getProducts().contains(productId)
                ? Collections.singletonList(purchase) : Collections.<Purchase>emptyList();
    }
}
