/*
 * Checks that SplashActivity reaches ActivityMenu in each case: online after the update check
 * fails, offline without one, and after the update screen returns cancelled or OK.
 */
package com.belveren.wordjumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.result.IntentSenderRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void theMenuStartsAfterTheFailedUpdateCheckOnlineAndWithoutItOffline() throws Exception {
        assertTrue(app.isNetworkAvailable());
        // The network starts out available, so this run goes through the update check.
        assertMenuStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());

        setOffline();
        assertFalse(app.isNetworkAvailable());
        assertMenuStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void theMenuStartsWhenTheUpdateScreenIsCancelledOrReturnsOk() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Takes the first menu start so the loop below sees only the starts it causes.
        awaitNextActivity(splash);
        PendingIntent update = PendingIntent.getActivity(splash, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            splash.resultLauncher.launch(new IntentSenderRequest.Builder(update).build());
            // Removes the update screen's start from the queue so the next start found is the
            // menu.
            shadowOf(splash).getNextStartedActivity(); // the update screen
            // The result is matched to the launch by the request code of the last intent sender
            // request.
            shadowOf(splash).callOnActivityResult(shadowOf(splash).getLastIntentSenderRequest().requestCode, result, null);
            assertMenuStarted(splash);
        }
    }

    private static void assertMenuStarted(SplashActivity splash) throws InterruptedException {
        assertEquals(ActivityMenu.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
