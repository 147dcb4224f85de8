/*
 * Holds process-wide state shared by the activities: sound and premium flags, an ad click counter,
 * one SharedPreferences instance with a single shared editor, and an AdManager. onCreate opens the
 * preferences file before anything else, so the preference getters are only usable after it runs.
 * It also starts Mobile Ads and creates the AdManager that ActivityMenu loads. isNetworkAvailable
 * gives callers a yes or no on connectivity.
 */
package com.belveren.wordjumpgame

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.multidex.MultiDexApplication

import app.ads.AdManager

import com.google.android.gms.ads.MobileAds

class MainTTSApplication : MultiDexApplication() {

    // ******************************************************************************
    // Application Global Variables
    // ******************************************************************************
    var sessionCount = 0
    /**
     * Overwritten from the TTSSound preference by ActivityMenu.onCreate.
     */
    @JvmField var soundEnabled = true
    /**
     * True means ads and billing are active; ActivityMenu sets it false after a purchase.
     */
    @JvmField var premiumEnabled = true
    /** Clicks on the score dialog's next button since the last interstitial try. */
    @JvmField var adCounter = 0

    // ******************************************************************************
    // Application Helper Variables
    // ******************************************************************************
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One editor serves every caller, so edits from different screens pile up in it until someone
     * calls commit or apply.
     */
    private lateinit var sharedPreferencesEditor: SharedPreferences.Editor

    // ******************************************************************************
    // Application Ad Variables
    // ******************************************************************************
    @JvmField var adManager: AdManager? = null

    private var part1 = "a"
    private var part2 = "B"
    private var part3 = "N"
    private var part4 = "r"
    private var part5 = "K"
    private var part6 = "E"
    private var part7 = "s"
    private var part8 = "a"
    private var part9 = "E"
    private var part10 = "g"
    private var part11 = "t"
    private var part12 = "i"
    private var part13 = "L"
    private var part14 = "E"
    private var part15 = "L"
    private var part16 = "A"

    // ******************************************************************************
    // Application Functions
    // ******************************************************************************
    val preferences: SharedPreferences
        get() = sharedPreferences
    /**
     * Reading either getter before onCreate throws, since the backing lateinit fields are not yet
     * assigned.
     */
    val preferencesEditor: SharedPreferences.Editor
        get() = sharedPreferencesEditor

    override fun onCreate() {
        super.onCreate()
        sharedPreferences = getSharedPreferences(
            "APP_SETTINGS",
            MODE_PRIVATE
        )
        sharedPreferencesEditor = sharedPreferences.edit()
        initHelpers()
    }

    private fun initHelpers() {
        // ActivityMenu calls MobileAds.initialize again when premiumEnabled is true.
        MobileAds.initialize(this)
        adManager = AdManager(this)
    }

    /**
     * Counts only Wi-Fi, cellular and Ethernet on API 23 and later, so a network with none of
     * those transports reports false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            baseContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities need API 23; older devices use the deprecated
        // NetworkInfo path.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            return networkCapabilities != null && (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            )
                    || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
                    || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))
        } else {
            // On this path only Wi-Fi and mobile types count, so Ethernet reports false.
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI
                    || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
        }
    }
}
