/*
 * Checks where ads appear in MainActivity: banners in the score and exit dialogs, the interstitial
 * on the second next-round click or on exit after a correct jump, and none once PremiumKey is
 * stored false.
 */
package com.belveren.wordjumpgame;

import static com.belveren.wordjumpgame.MainActivityTest.openGame;
import static com.belveren.wordjumpgame.MainActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdsTest extends AppTestBase {

    /**
     * A wrong pick on row 4 ends the round and opens completeDialog; its next button starts a new
     * round.
     */
    static void nextRound(MainActivity game) {
        pick(game, 4, false);
        game.completeDialog.findViewById(R.id.iv_next_level).performClick();
    }

    static void exitWithYes(MainActivity game) {
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_yes).performClick();
    }

    @Test
    public void withAdsOnTheScoreAndExitDialogsHoldTheirBanners() {
        MainActivity game = openGame();
        ViewGroup scoreAds = game.completeDialog.findViewById(R.id.ll_ads);
        assertTrue(scoreAds.getChildAt(0) instanceof AdView);
        // The banner is sized to its content rather than given a fixed height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, scoreAds.getChildAt(0).getLayoutParams().height);
        game.onBackPressed();
        ViewGroup exitAds = ShadowDialog.getLatestDialog().findViewById(R.id.ll_close_ads);
        assertTrue(exitAds.getChildAt(0) instanceof AdView);
    }

    @Test
    public void theInterstitialShowsOnTheSecondNextClickAndTheNextIsLoaded() {
        openMenu();
        // Opening the menu has already loaded an interstitial into the shared manager.
        InterstitialAd first = app.adManager.interstitialAd;
        MainActivity game = openGame();
        nextRound(game);
        assertFalse(first.shown);
        nextRound(game);
        assertTrue(first.shown);
        assertNotNull(app.adManager.interstitialAd);
        // After the ad is shown, the manager holds a fresh ad, not the one shown.
        assertNotSame(first, app.adManager.interstitialAd);
    }

    @Test
    public void exitYesAfterACorrectJumpShowsTheInterstitial() {
        openMenu();
        InterstitialAd ad = app.adManager.interstitialAd;
        MainActivity game = openGame();
        pick(game, 4, true);
        exitWithYes(game);
        assertTrue(ad.shown);
        assertTrue(game.isFinishing());
    }

    @Test
    public void afterThePurchaseNoBannerIsAddedAndNoInterstitialShown() {
        app.getPreferencesEditor().putBoolean("PremiumKey", false).commit();
        openMenu();
        // Forces an ad to be loaded, so a missing show is owed to the stored purchase and not to
        // an empty manager.
        app.adManager.load();
        InterstitialAd ad = app.adManager.interstitialAd;
        MainActivity game = openGame();
        // PremiumKey false leaves the banner container empty.
        assertEquals(0, ((ViewGroup) game.completeDialog.findViewById(R.id.ll_ads)).getChildCount());
        nextRound(game);
        nextRound(game);
        // With ads on, a correct jump followed by exit would show the ad, as the previous test
        // proves.
        pick(game, 4, true);
        exitWithYes(game);
        assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_close_ads)).getChildCount());
        assertFalse(ad.shown);
    }
}
