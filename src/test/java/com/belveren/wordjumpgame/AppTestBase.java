/*
 * Shared setup and helpers for the Robolectric tests. The static helpers open a menu, drop the
 * active network, read which drawable resource an ImageView shows, and poll for the next started
 * activity.
 */
package com.belveren.wordjumpgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs each test on the real MainTTSApplication, online, with the raw sounds playable. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainTTSApplication app;

    @Before
    public void setUpApp() {
        // Every data source is given 500 ms of length and no preparation delay; without a
        // MediaInfo the shadow player cannot load a source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        app = (MainTTSApplication) RuntimeEnvironment.getApplication();
    }

    static ActivityMenu openMenu() {
        return Robolectric.buildActivity(ActivityMenu.class).setup().get();
    }

    static void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what app.isNetworkAvailable reports as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static int imageOf(View view) {
        // The shadow records the resource the drawable was built from, which the tests compare
        // with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the activity starts another one; SplashTask waits on another thread. */
    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // Up to 1000 tries, 10 ms apart, give the task about ten seconds of sleeping plus the
        // idling time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }
}
