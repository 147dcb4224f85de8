/*
 * Billing outcome callbacks; PurchaseUpdateListener calls onBillingFailed on a non-zero response.
 */
package app.ads;

public interface PurchaseActions {

    void onPurchaseDone();

    void onBillingFailed();
}
