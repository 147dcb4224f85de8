/*
 * Wraps a BillingClient for a single product id. The listener is built before the client because
 * the client takes it, so every reply arrives in that one object. connect must run first, since
 * its callback queries owned purchases, and release ends the connection. handlePurchase reports
 * success to PurchaseActions only for a bought purchase of productId.
 */
package app.ads;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Buys the one remove-ads product. Every answer of the billing client comes through PurchaseUpdateListener,
 * which hands purchases to handlePurchase and failures to the listener.
 */
public final class BillingHelper {
    public final Activity activity;
    public final PurchaseActions listener;
    public final String productId;
    public final PurchaseUpdateListener purchasesListener;
    public final BillingClient billingClient;

    public BillingHelper(Activity activity, PurchaseActions listener, String productId) {
        this.activity = activity;
        this.listener = listener;
        this.productId = productId;
        this.purchasesListener = new PurchaseUpdateListener(this);
        this.billingClient = new BillingClient(purchasesListener);
    }

    /** Once connected, verifies the purchases the user already owns. */
    public void connect() {
        billingClient.startConnection(() -> billingClient.queryPurchases(productId, purchasesListener));
    }

    public void launchPurchase() {
        billingClient.launchBillingFlow(activity, productId);
    }

    public void handlePurchase(Purchase purchase) {
        // Pending purchases and purchases of other products fall through here with no
        // acknowledgement and no report.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(productId)) {
            // An already acknowledged purchase, as found again on connect, still reaches
            // onPurchaseDone.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(purchase);
            }
            listener.onPurchaseDone();
        }
    }

    public void release() {
        billingClient.endConnection();
    }
}
