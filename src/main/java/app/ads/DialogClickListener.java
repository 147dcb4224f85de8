/*
 * Handles a click on the completion dialog: replays the click sound when sound is on, counts
 * clicks toward an interstitial, then starts a new game and closes the dialog.
 */
package app.ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.belveren.wordjumpgame.MainActivity;
import com.belveren.wordjumpgame.MainTTSApplication;
import com.belveren.wordjumpgame.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Click listener of the completion dialog: plays the click sound, may show an
 * interstitial ad, then dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Preferences sp = this.activity.prefs;
        MainTTSApplication appObject = sp.appObject;
        if (appObject.soundEnabled) {
            try {
                MediaPlayer mediaPlayerClick = sp.mediaPlayerClick;
                // The previous click player is released and replaced on each click, so prefs only
                // holds one player; any failure is printed and the rest of the click still runs.
                mediaPlayerClick.release();
                Context myCtx = sp.myCtx;
                MediaPlayer player = MediaPlayer.create(myCtx, R.raw.click);
                sp.mediaPlayerClick = player;
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AdManager adManager = this.activity.app.adManager;
        if (adManager != null) {
            MainTTSApplication app = adManager.appObject;
            // show an interstitial on every second click while ads are enabled
            if (app.premiumEnabled && ++app.adCounter >= 2) {
                InterstitialAd interstitialAd = adManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this.activity);
                } else {
                    // No ad is ready, so a load is requested; the counter is still reset, so the
                    // next chance comes two clicks later.
                    adManager.loadInterstitial();
                }
                adManager.appObject.adCounter = 0;
            }
        }
        // The new game is set up after any show call and before the dialog is dismissed.
        this.activity.setupGame();
        this.activity.completeDialog.dismiss();
    }

    public DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
