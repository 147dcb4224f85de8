/*
 * Drives ActivityMenu through Robolectric. Each openMenu builds a fresh menu against the same
 * application and preferences within a test, so stored values such as the sound flag and OPENCOUNT
 * carry from one open to the next. The tests cover the sound toggle, the delayed start, the share,
 * store and rating intents, the rate dialog, and the back screen with its result codes.
 */
package com.belveren.wordjumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

public class ActivityMenuTest extends AppTestBase {

    @Test
    public void soundToggleIsStoredAndReadByTheNextMenu() {
        ActivityMenu menu = openMenu();
        assertEquals(R.drawable.button_sound_on_normal, imageOf(menu.ivSound));
        // One click flips the in-memory flag, the stored TTSSound value and the icon together.
        menu.ivSound.performClick();
        assertFalse(app.soundEnabled);
        assertFalse(app.getPreferences().getBoolean("TTSSound", true));
        assertEquals(R.drawable.button_sound_off_normal, imageOf(menu.ivSound));

        // This is set in memory only; the next menu must read the stored false back from TTSSound.
        app.soundEnabled = true;
        ActivityMenu next = openMenu();
        assertFalse(app.soundEnabled);
        assertEquals(R.drawable.button_sound_off_normal, imageOf(next.ivSound));
    }

    @Test
    public void aClickSoundThatFailsToLoadNeitherBreaksClosingNorSilencesLaterClicks() {
        boolean[] playable = {false};
        // A null MediaInfo makes the shadow player fail to load, so the first menu is built and
        // destroyed with no usable click sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> playable[0] ? new ShadowMediaPlayer.MediaInfo(500, 0) : null);
        Robolectric.buildActivity(ActivityMenu.class).setup().destroy();
        ActivityMenu menu = openMenu();
        // Sounds become loadable only after the second menu is open, so the click must build its
        // player anew to reach STARTED.
        playable[0] = true;
        menu.ivRateMe.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menu.mediaPlayerclick).getState());
    }

    @Test
    public void startOpensTheGameWhenTheBounceEnds() {
        ActivityMenu menu = openMenu();
        menu.ivStart.performClick();
        // Nothing starts at the click itself; idling for one second lets the delayed start run.
        assertNull(shadowOf(menu).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareMoreAppsAndRateMeStartTheirIntents() {
        ActivityMenu menu = openMenu();
        menu.ivShareMe.performClick();
        // The started intent is a chooser whose EXTRA_INTENT holds the ACTION_SEND with the text.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Word Jump -> https://play.google.com/"));

        menu.ivMoreApps.performClick();
        // Each getNextStartedActivity call takes the next started intent, so the checks follow the
        // click order.
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID",
                shadowOf(menu).getNextStartedActivity().getDataString());
        menu.ivRateMe.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordjumpgame",
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateDialogComesOnTheFourthOpenAndNotAfterASubmit() {
        // Opens one to three raise the stored count without a dialog; the fourth open shows it.
        for (int open = 1; open <= 3; open++) {
            openMenu();
            assertNull(ShadowDialog.getLatestDialog());
        }
        ActivityMenu menu = openMenu();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue("submit with no star keeps the dialog", dialog.isShowing());

        // Star 3 has index 2, so stars 1 to 3 turn on and star 4 stays off.
        dialog.findViewById(R.id.ivStar3).performClick();
        assertEquals(R.drawable.star_on, imageOf(dialog.findViewById(R.id.ivStar1)));
        assertEquals(R.drawable.star_on, imageOf(dialog.findViewById(R.id.ivStar3)));
        assertEquals(R.drawable.star_off, imageOf(dialog.findViewById(R.id.ivStar4)));
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordjumpgame",
                shadowOf(menu).getNextStartedActivity().getDataString());
        assertEquals(99999, app.getPreferences().getInt("OPENCOUNT", 0));

        // Clears the latest dialog so the null check below sees only what the next open shows.
        ShadowDialog.reset();
        openMenu();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterClosesTheRateDialogAndItComesAgain() {
        // A stored count of 3 makes this open the fourth, which shows the dialog.
        app.getPreferencesEditor().putInt("OPENCOUNT", 3).commit();
        openMenu();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());

        openMenu();
        // A different dialog that is showing proves the next open builds the dialog again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksAndExitClosesTheMenuWhileStayKeepsIt() {
        ActivityMenu menu = openMenu();
        menu.onBackPressed();
        // The menu asks through startActivityForResult, with OFFLINE false while online.
        Intent asked = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(MoreApplicationsDialogue.class.getName(), asked.getComponent().getClassName());
        assertFalse(asked.getBooleanExtra("OFFLINE", true));

        MoreApplicationsDialogue stay = Robolectric.buildActivity(MoreApplicationsDialogue.class, asked).setup().get();
        stay.findViewById(R.id.btn_stay).performClick();
        assertTrue(stay.isFinishing());
        // Stay sets no result, so the menu receives the default code and keeps running.
        shadowOf(menu).receiveResult(asked, shadowOf(stay).getResultCode(), null);
        assertFalse(menu.isFinishing());

        MoreApplicationsDialogue exit = Robolectric.buildActivity(MoreApplicationsDialogue.class, asked).setup().get();
        exit.findViewById(R.id.btn_more_apps).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID",
                shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.btn_exit_app).performClick();
        assertEquals(555, shadowOf(exit).getResultCode());
        // The 555 result makes the menu finish.
        shadowOf(menu).receiveResult(asked, 555, null);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void offlineTheBackScreenHidesMoreApps() {
        // With no active network, the menu passes OFFLINE true.
        setOffline();
        ActivityMenu menu = openMenu();
        menu.onBackPressed();
        Intent asked = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertTrue(asked.getBooleanExtra("OFFLINE", false));
        Activity screen = Robolectric.buildActivity(MoreApplicationsDialogue.class, asked).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_more_apps).getVisibility());
    }
}
