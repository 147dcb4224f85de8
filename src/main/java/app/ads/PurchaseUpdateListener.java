/*
 * Receives purchase updates from the billing library. Each purchase goes to its BillingHelper; on
 * failure the response code is logged and the helper's listener is told.
 */
package app.ads;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import i.c.a.a.g_2;
import i.c.a.a.h_2;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements h_2 {
    
    public final BillingHelper owner;

    @Override
    public final void a(g_2 billingResult, List<Purchase> list) {
        // Only response code 0 counts as success. Purchases are handled in list order, and an
        // empty list does nothing.
        if (billingResult.a == 0) {
            Iterator<Purchase> iterator = list.iterator();
            while(iterator.hasNext()) {
                Purchase purchase = iterator.next();
                BillingHelper manager = this.owner;
                manager.handlePurchase(purchase);
            }
        } else {
            Log.e("BILLING_LIBRARY_FAILED","verifyPreviousPurchased-queryPurchases(ResponseCode):"+billingResult.a);
            this.owner.listener.onBillingFailed();
        }
    }

    public PurchaseUpdateListener(BillingHelper owner) {
        this.owner = owner;
    }
}
