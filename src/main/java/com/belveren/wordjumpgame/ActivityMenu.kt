/*
 * Runs the game's main menu: it wires six image buttons to one click handler, restores the sound
 * and premium flags from the shared preferences held by MainTTSApplication, and plays a click
 * sound on each press when sound is on. When premiumEnabled is true it starts Mobile Ads, preloads
 * an ad and connects a BillingHelper, whose purchase callbacks flip that flag and persist it.
 * Every launch also bumps an open counter that decides whether a rating dialog appears. Back
 * presses open MoreApplicationsDialogue through a result launcher, and the menu closes only when
 * that screen returns result code 555.
 */
package com.belveren.wordjumpgame

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity

import app.ads.BillingHelper
import app.ads.CancelListener
import app.ads.DampedOscillationInterpolator
import app.ads.ExitListener
import app.ads.MenuAnimationListener
import app.ads.PurchaseActions

import com.google.android.gms.ads.MobileAds

class ActivityMenu : AppCompatActivity(), PurchaseActions, View.OnClickListener {

    /**
     * Stays null when premiumEnabled is false or the constructor throws, which is why every use
     * goes through a safe call.
     */
    private var billingClient: BillingHelper? = null
    lateinit var appObject: MainTTSApplication

    lateinit var ivStart: ImageView
    lateinit var ivSound: ImageView
    lateinit var ivShareMe: ImageView
    lateinit var ivRemoveAds: ImageView
    lateinit var ivMoreApps: ImageView
    lateinit var ivRateMe: ImageView

    /**
     * Recreated on every click, so at most one player is held at a time and onDestroy releases the
     * last one.
     */
    lateinit var mediaPlayerclick: MediaPlayer

    private var premiumKeyName = "PremiumKey"
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * activity is started; onBackPressed depends on it.
     */
    private lateinit var activityResultLaunch: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        appObject = applicationContext as MainTTSApplication

        ivStart = findViewById(R.id.iv_start)
        ivSound = findViewById(R.id.iv_sound)
        ivShareMe = findViewById(R.id.iv_shareme)
        ivRemoveAds = findViewById(R.id.iv_removeads)
        ivMoreApps = findViewById(R.id.iv_moreapps)
        ivRateMe = findViewById(R.id.iv_rateme)
        ivStart.setOnClickListener(this)
        ivSound.setOnClickListener(this)
        ivShareMe.setOnClickListener(this)
        ivRemoveAds.setOnClickListener(this)
        ivMoreApps.setOnClickListener(this)
        ivRateMe.setOnClickListener(this)
        // A missing key reads as true, so a fresh install starts with sound on.
        appObject.soundEnabled =
            appObject.preferences.getBoolean("TTSSound", true)
        if (appObject.soundEnabled) ivSound.setImageResource(R.drawable.button_sound_on_normal) else ivSound.setImageResource(
            R.drawable.button_sound_off_normal
        )
        // A failure here is only logged, so the menu still opens without a click sound, and the
        // player stays uninitialized until a click creates it.
        try {
            mediaPlayerclick = MediaPlayer.create(this, R.raw.click);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also defaults to true, so a first run takes the ad and billing path; only onPurchaseDone
        // stores false.
        appObject.premiumEnabled =
            appObject.preferences.getBoolean(premiumKeyName, true)
        if (appObject.premiumEnabled) {
            MobileAds.initialize(this)
            if (appObject.premiumEnabled) {
                appObject.adManager?.load()
            }
            try {
                billingClient = BillingHelper(
                    this,
                    this,
                    "com.example.wordjumpgame.removeads"
                )
                // If connect throws, billingClient is already assigned and stays non-null; if the
                // constructor throws, it stays null.
                billingClient!!.connect()
            } catch (exBilling: Exception) {
                System.out.println("Billing Library Init:" + exBilling.message)
            }
        } else {
            ivRemoveAds.visibility = View.GONE
        }
        try {
            // Runs on every onCreate, so each creation of the menu advances the open counter.
            showRateDialogIfDue()
        } catch (exRate: Exception) {
            System.out.println("Rate Library:" + exRate.message)
        }

        // Any result code other than 555 leaves the menu open.
        activityResultLaunch = registerForActivityResult(
            StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == 555)
                    finish()
            })
    }

    override fun onClick(v: View) {
        if (appObject.soundEnabled) {
            try {
                // Releasing before recreating keeps each click from leaking a player; the
                // isInitialized check covers a failed create in onCreate.
                if (::mediaPlayerclick.isInitialized) mediaPlayerclick.release()
                mediaPlayerclick = MediaPlayer.create(this, R.raw.click);
                mediaPlayerclick.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // What happens once the bounce ends is left to MenuAnimationListener; this branch only
        // starts the animation.
        if (v.id == R.id.iv_start) {
            val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)

            val interpolator = DampedOscillationInterpolator(0.2, 20.0)
            myAnim.setAnimationListener(MenuAnimationListener(this))
            myAnim.setInterpolator(interpolator)
            ivStart.startAnimation(myAnim)
        } else if (v.id == R.id.iv_sound) {
            // Toggles and saves with commit, which writes synchronously, so the choice survives
            // even if the app is killed right after.
            appObject.soundEnabled = !appObject.soundEnabled
            appObject.preferencesEditor.putBoolean(
                "TTSSound",
                appObject.soundEnabled
            )
            appObject.preferencesEditor.commit()
            if (appObject.soundEnabled) ivSound.setImageResource(R.drawable.button_sound_on_normal) else ivSound.setImageResource(
                R.drawable.button_sound_off_normal
            )
        } else if (v.id == R.id.iv_removeads) {
            try {
                // Does nothing when billing was never set up, since billingClient is then null.
                billingClient?.launchPurchase()
            } catch (exBilling: Exception) {
                System.out.println("Billing Library Purchase:" + exBilling.message)
            }
        } else if (v.id == R.id.iv_shareme) {
            val share = Intent(android.content.Intent.ACTION_SEND)
            share.type = "text/plain"
            val shareBody =
                resources.getString(R.string.app_name) + " -> https://play.google.com/store/apps/details?id=com.example.wordjumpgame"
            val subject = resources.getString(R.string.app_name)
            share.putExtra(Intent.EXTRA_SUBJECT, subject)
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(share, ""))
        } else if (v.id == R.id.iv_moreapps) {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
            )
            startActivity(i)
        } else if (v.id == R.id.iv_rateme) {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.wordjumpgame")
            )
            startActivity(i)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            billingClient?.release()
        } catch (exBilling: Exception) {
            System.out.println("Billing Library Destroy:" + exBilling.message)
        }
        if (::mediaPlayerclick.isInitialized) mediaPlayerclick.release()
    }

    /**
     * Does not finish directly; the menu closes only if MoreApplicationsDialogue returns 555.
     * OFFLINE is true when isNetworkAvailable reports no usable transport.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MoreApplicationsDialogue::class.java)
        intent.putExtra("OFFLINE", !appObject.isNetworkAvailable())
        activityResultLaunch.launch(intent, null)

    }

    /**
     * Reads OPENCOUNT, shows the dialog only when online and the count is above 2 and not 99999,
     * then stores the count plus one. Trace: launches one to three read 0, 1 and 2, so no dialog
     * appears; launch four reads 3, shows it and saves 4. A stored 99999 suppresses the dialog and
     * freezes the counter.
     */
    private fun showRateDialogIfDue() {
        var count = appObject.preferences.getInt("OPENCOUNT", 0)
        if (appObject.isNetworkAvailable()) {
            if (count > 2 && count != 99999) {
                // One-element array handed to all five star listeners and to ExitListener, so they
                // share a single mutable slot.
                val dblRate = intArrayOf(0)
                val dialog = Dialog(this, R.style.FullScreenDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(false)
                // Together with the previous line, this blocks both outside touches and the back
                // key, so only the dialog's buttons can close it.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.rate_us_dlg)
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    // Both sides come from the screen width, making the dialog square; a
                    // 1080-pixel-wide screen gives 972 by 972.
                    val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                    val height = (resources.displayMetrics.widthPixels * 0.9).toInt()
                    dialogWindow.setLayout(width, height)
                }

                // Star Clicks
                val star1: ImageView = dialog.findViewById(R.id.ivStar1)
                val star2: ImageView = dialog.findViewById(R.id.ivStar2)
                val star3: ImageView = dialog.findViewById(R.id.ivStar3)
                val star4: ImageView = dialog.findViewById(R.id.ivStar4)
                val star5: ImageView = dialog.findViewById(R.id.ivStar5)
                // Each listener gets its own index from 0 to 4 plus all five stars.
                star1?.setOnClickListener(
                    StarRatingClickListener(
                        0, star1, star2, star3, star4, star5, dblRate
                    )
                )
                star2?.setOnClickListener(
                    StarRatingClickListener(
                        1, star1, star2, star3, star4, star5, dblRate
                    )
                )
                star3?.setOnClickListener(
                    StarRatingClickListener(
                        2, star1, star2, star3, star4, star5, dblRate
                    )
                )
                star4?.setOnClickListener(
                    StarRatingClickListener(
                        3, star1, star2, star3, star4, star5, dblRate
                    )
                )
                star5?.setOnClickListener(
                    StarRatingClickListener(
                        4, star1, star2, star3, star4, star5, dblRate
                    )
                )

                // Button Clicks
                val btnCancelProgress: Button = dialog.findViewById(R.id.btnExit)
                btnCancelProgress?.setOnClickListener(ExitListener(dblRate, dialog, this))

                val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
                btnCancel?.setOnClickListener(CancelListener(dialog, this))
                dialog.show()
            }
        }
        // Runs whether or not the dialog showed and even when offline.
        if (count != 99999)
            count++
        appObject.preferencesEditor.putInt("OPENCOUNT", count).apply()
    }

    private fun savePremiumState() {
        appObject.preferencesEditor.putBoolean(
            premiumKeyName,
            appObject.premiumEnabled
        )
        // Uses commit so the flag is on disk before the UI change that follows in the callers.
        appObject.preferencesEditor.commit()
    }

    // ******************************************************************************
    // Billing Library Functions
    // ******************************************************************************
    override fun onPurchaseDone() {
        // Storing false means the next onCreate skips ad setup and billing, and hides the
        // remove-ads button.
        appObject.premiumEnabled = false
        savePremiumState()
        ivRemoveAds.visibility = View.GONE
    }

    /**
     * Restores the default true, so ads and the remove-ads button return.
     */
    override fun onBillingFailed() {
        appObject.premiumEnabled = true
        savePremiumState()
        ivRemoveAds.visibility = View.VISIBLE
    }
}
