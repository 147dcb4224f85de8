/*
 * Opens MainActivity when a menu animation ends; the start and repeat callbacks do nothing.
 */
package app.ads;

import android.content.Intent;
import android.view.animation.Animation;

import com.belveren.wordjumpgame.ActivityMenu;
import com.belveren.wordjumpgame.MainActivity;

public final class MenuAnimationListener implements Animation.AnimationListener {
    public final ActivityMenu activity;

    public MenuAnimationListener(ActivityMenu menu) {
        this.activity = menu;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The intent is built from the activity's base context, while the activity itself starts
        // it.
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
