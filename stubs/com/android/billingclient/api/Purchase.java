/*
 * Built from a product and a state, not from the library's JSON and signature.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play Billing library's purchase (not served; see README), with the members BillingHelper
 * reads.
 */
public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String product;
    private final int purchaseState;
    boolean acknowledged;

    public Purchase(String product, int purchaseState) {
        this.product = product;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(product);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
