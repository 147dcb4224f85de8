/*
 * Click handler that dismisses the dialog given at construction and writes no preference, so
 * nothing stops the dialog from being built again.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Later button of the rate-us dialog: closes it; the open count goes on, so it comes again.
 */
public final class CancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
