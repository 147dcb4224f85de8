/*
 * A screen started for a result that routes all three buttons through one onClick, choosing the
 * action by view id.
 */
package com.belveren.wordjumpgame

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

/**
 * Asked on back in the menu. Exit sets result 555, which makes the menu finish too; stay just closes this
 * screen. More apps opens the developer page and is hidden when the extra OFFLINE is true.
 */
class MoreApplicationsDialogue : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_applications)
        val btnMoreApps: Button = findViewById(R.id.btn_more_apps)
        // A missing extra counts as false, so the button shows unless the caller says offline.
        if (intent.getBooleanExtra("OFFLINE", false)) btnMoreApps.visibility = View.GONE
        btnMoreApps.setOnClickListener(this)
        findViewById<Button>(R.id.btn_exit_app).setOnClickListener(this)
        findViewById<Button>(R.id.btn_stay).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_exit_app -> {
                // Set before finish so the caller receives 555; stay finishes without setting a
                // result, so the caller gets the default cancelled code.
                setResult(555)
                finish()
            }
            R.id.btn_stay -> finish()
            // This screen stays open after the store page starts.
            R.id.btn_more_apps -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))
            )
        }
    }
}
