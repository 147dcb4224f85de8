/*
 * Click handler for the rating dialog's submit button, which reads the rating that the star
 * listeners write into a shared one-element array.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belveren.wordjumpgame.ActivityMenu;

/**
 * Submit of the rate-us dialog: with a star chosen, opens the app's store page and stores OPENCOUNT 99999 so
 * the dialog is never shown again. With no star chosen it does nothing.
 */
public final class ExitListener implements View.OnClickListener {
    /**
     * Shared with StarRatingClickListener; rate[0] stays 0 until a star is clicked, then holds 1
     * to 5.
     */
    public final int[] rate;
    public final Dialog dialog;
    public final ActivityMenu activity;

    public ExitListener(int[] rate, Dialog dialog, ActivityMenu activity) {
        this.rate = rate;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (rate[0] == 0) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.wordjumpgame")));
        // apply writes the count asynchronously; the editor comes from the menu's application
        // object.
        activity.appObject.getPreferencesEditor().putInt("OPENCOUNT", 99999).apply();
        dialog.dismiss();
    }
}
