/*
 * Exercises the remove-ads button with the test hook BillingClient.setTestPurchase, whose value
 * the menu's billing sees on connect and on purchase. PremiumKey and premiumEnabled stay true
 * while ads are on and turn false once a purchase of PRODUCT is handled.
 */
package com.belveren.wordjumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;

public class RemoveAdsTest extends AppTestBase {
    private static final String PRODUCT = "com.example.wordjumpgame.removeads";

    @After
    public void noPurchase() {
        // The test purchase is static, so it is cleared after each test to keep it from leaking
        // into the next.
        BillingClient.setTestPurchase(null);
    }

    @Test
    public void unpaidRemoveAdsKeepsTheButtonAndTheAds() {
        ActivityMenu menu = openMenu();
        menu.ivRemoveAds.performClick();
        assertTrue(app.premiumEnabled);
        assertTrue(app.getPreferences().getBoolean("PremiumKey", false));
        assertEquals(View.VISIBLE, menu.ivRemoveAds.getVisibility());
    }

    @Test
    public void aPurchaseHidesTheButtonForGoodAndStopsTheAds() {
        ActivityMenu menu = openMenu();
        Purchase purchase = new Purchase(PRODUCT, Purchase.PurchaseState.PURCHASED);
        BillingClient.setTestPurchase(purchase);
        menu.ivRemoveAds.performClick();
        assertTrue(purchase.isAcknowledged());
        assertFalse(app.getPreferences().getBoolean("PremiumKey", true));
        assertEquals(View.GONE, menu.ivRemoveAds.getVisibility());

        BillingClient.setTestPurchase(null);
        // Clears the ad so the null check below shows the next menu loads none.
        app.adManager.interstitialAd = null;
        // The next menu finds no purchase, so its ad-free state comes from the stored PremiumKey
        // alone.
        ActivityMenu next = openMenu();
        assertFalse(app.premiumEnabled);
        assertNull(app.adManager.interstitialAd);
        assertEquals(View.GONE, next.ivRemoveAds.getVisibility());
    }

    @Test
    public void anOwnedPurchaseIsFoundOnConnect() {
        BillingClient.setTestPurchase(new Purchase(PRODUCT, Purchase.PurchaseState.PURCHASED));
        ActivityMenu menu = openMenu();
        assertFalse(app.premiumEnabled);
        assertEquals(View.GONE, menu.ivRemoveAds.getVisibility());
    }

    @Test
    public void aPendingPurchaseDoesNotRemoveAdsYet() {
        // Any state other than PURCHASED makes handlePurchase skip both acknowledging and
        // reporting.
        int pending = 2;
        BillingClient.setTestPurchase(new Purchase(PRODUCT, pending));
        ActivityMenu menu = openMenu();
        menu.ivRemoveAds.performClick();
        assertTrue(app.premiumEnabled);
        assertEquals(View.VISIBLE, menu.ivRemoveAds.getVisibility());
    }
}
