package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belveren.wordjumpgame.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class CloseBanner {
    public final ScreenActions listener;
    public final Context context;
    public final boolean showBanner;
    public final AdView adView;
    public boolean loaded;

    public CloseBanner(ScreenActions listener, Context myCtx, boolean ad_test, boolean showBanner) {
        this.listener = listener;
        this.context = myCtx;
        this.showBanner = showBanner;
        this.adView = new AdView(this.context);
        adView.setAdUnitId(ad_test ? this.context.getString(R.string.adunitidBannerTest) : this.context.getString(R.string.adunitidBannerClose));
        adView.setAdListener(new CloseBannerAdListener(this));
        // When false, the view still gets its unit id and listener, but setAdSize and loadAd are never
        // called.
        if (showBanner) {
            // A fixed size, unlike TopBanner, which derives its size from the screen.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows a dialog with the given texts, and the banner when showBanner is true. Yes calls
     * listener.onResume2(), no calls onDialogNegative(), and the third button, shown only when its text is
     * not empty, calls onDialogNeutral(). Each button closes the dialog first.
     */
    public void show(String title, String message, String yes, String no, String neutral, String tag) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_close);
        ((TextView) dialog.findViewById(R.id.tv_close_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_close_message)).setText(message);
        if (showBanner) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ((LinearLayout) dialog.findViewById(R.id.ll_close_ads)).addView(adView);
        }
        button(dialog, R.id.btn_close_yes, yes, listener::onResume2);
        button(dialog, R.id.btn_close_no, no, listener::onDialogNegative);
        button(dialog, R.id.btn_close_neutral, neutral, listener::onDialogNeutral)
                .setVisibility(neutral.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.show();
    }

    private static Button button(Dialog dialog, int id, String text, Runnable action) {
        Button button = dialog.findViewById(id);
        button.setText(text);
        button.setOnClickListener(view -> {
            dialog.dismiss();
            action.run();
        });
        return button;
    }
}
