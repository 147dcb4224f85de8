/*
 * Shows the splash layout and checks Google Play for an app update before handing off to
 * SplashTask. When the network is available, onCreate queries the update info, and if an update
 * exists it launches an immediate update flow through resultLauncher. The launcher's callback
 * starts SplashTask whatever the update screen returns. Every other outcome (no network, no
 * update, a failed query or a failed launch) starts SplashTask directly. onResume reopens the
 * immediate flow if an update already in progress was interrupted.
 */
package com.belveren.wordjumpgame

import android.annotation.SuppressLint
import android.content.IntentSender
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import splash.SplashTask

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, which runs before onResume reads it, so the lateinit access there is
     * initialized.
     */
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var appObject: MainTTSApplication
    /**
     * Must be registered in onCreate because registerForActivityResult is only allowed before the
     * activity reaches STARTED.
     */
    lateinit var resultLauncher: ActivityResultLauncher<IntentSenderRequest>

    companion object {
        const val zero = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Throws ClassCastException if the application class is not MainTTSApplication.
        appObject = applicationContext as MainTTSApplication

        // Initializes the appUpdateManager to check for available updates.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // resultLauncher is a way to handle google inAppUpdate feature
        // Thus, this code is a way to handle google In-App Update feature.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Whatever the update screen returns (OK without a restart by Play, canceled, or
            // failed), proceed with the next step.
            SplashTask(this).start()
        }

        // check the update automatically
        if (appObject.isNetworkAvailable()) {
            // Check if the update is available
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // If launching the flow throws, SplashTask still starts, so the splash never
                    // waits on a callback that will not come.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            resultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                                .setAllowAssetPackDeletion(false).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        SplashTask(this).start()
                    }
                } else {
                    SplashTask(this).start()
                }
            }.addOnFailureListener {
                SplashTask(this).start()
            }
        } else {
            // Without a network, the update check is skipped entirely.
            SplashTask(this).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Check for ongoing updates and proceed accordingly
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        resultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                            .setAllowAssetPackDeletion(false).build()
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
