/*
 * Sleeps SPLASH_MILLIS in doInBackground. onPostExecute then starts ActivityMenu from the splash
 * activity it was built with and finishes that activity, so back from the menu does not return to
 * the splash.
 */
package splash;

import android.content.Intent;

import com.belveren.wordjumpgame.ActivityMenu;
import com.belveren.wordjumpgame.SplashActivity;

import app.ads.BackgroundTask;

/**
 * Holds the splash screen for a short time in the background, then opens the menu and closes the splash.
 */
public final class SplashTask extends BackgroundTask<Void, Void, Void> {
    public static final long SPLASH_MILLIS = 1500;

    public final SplashActivity activity;

    public SplashTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the task still returns, so an interrupt only shortens
            // the wait.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.startActivity(new Intent(activity, ActivityMenu.class));
        activity.finish();
    }
}
