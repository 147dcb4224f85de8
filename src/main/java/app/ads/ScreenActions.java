/*
 * CloseBanner's dialog buttons call onResume2, onDialogNegative and onDialogNeutral.
 */
package app.ads;

public interface ScreenActions {

    void onStart();
    void onResume2();
    void onPause2();
    void onStop();
    void onDialogNegative();
    void onDialogNeutral();
}
