/*
 * Splash screen that prepares ads and the database, then moves on to Rua_HomeActivity. onCreate
 * makes sure the database file exists, then checks connectivity. Without a network it opens home
 * at once. With one, it loads a Facebook interstitial, and any error there falls back to
 * loadGoogleInterstitial. Both ad paths leave the splash by starting the home activity and
 * finishing from their callbacks.
 */
package com.app.dictionary.act

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.dictionary.animation.AdUnitIds
import com.app.dictionary.animation.DatabaseHelper
import com.app.dictionary.animation.Logger
import com.app.dictionary.animation.PrefKeys
import com.app.dictionary.animation.Preferences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.b_2
import com.google.android.gms.ads.d_2
import com.google.android.gms.ads.i
import com.google.android.gms.ads.j
import com.translate.englishtorussiandictionary.R

class GujSplashActivity : AppCompatActivity() {
    /**
     * lateinit and set only inside loadGoogleInterstitial, so it must not be read before that
     * method runs.
     */
    private lateinit var interstitialAd: i
    /**
     * Assigned before its listener is registered, because onAdLoaded reads it to check isAdLoaded
     * and call show.
     */
    private lateinit var fbInterstitialAd: InterstitialAd

    private lateinit var preferences: Preferences
    private lateinit var dbManager: DatabaseHelper

    private var tag: String = "TAG"

    /**
     * Finishing the splash keeps it off the back stack, so Back from home does not return here.
     */
    private fun openHome() {
        val intent = Intent(this, Rua_HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Reached only from the Facebook onError callback. Of the listener overrides, a() and a(Int)
     * both start home and finish the splash, with a() also calling interstitialAd.b(). The other
     * three overrides are empty.
     */
    private fun loadGoogleInterstitial() {
        interstitialAd = i(this)
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000")
        interstitialAd.a(d_2.a_2().a())
        interstitialAd.a(object : b_2() {
            override fun b() {

            }

            override fun a() {
                val intent = Intent(this@GujSplashActivity, Rua_HomeActivity::class.java)
                startActivity(intent)
                finish()
                interstitialAd.b()
            }

            override fun a(p0: Int) {
                val intent = Intent(this@GujSplashActivity, Rua_HomeActivity::class.java)
                startActivity(intent)
                finish()
            }

            override fun c() {

            }

            override fun d() {

            }

        })
    }

    private fun loadFacebookInterstitial() {
        Logger.debug("FABINTERSTITIAL", "START LOAD")

        fbInterstitialAd = InterstitialAd(this, AdUnitIds.FACEBOOK_INTERSTITIAL_ID)

        fbInterstitialAd.setAdListener(object : InterstitialAdListener {
            override fun onAdClicked(ad: Ad?) {
                Logger.debug("FABINTERSTITIAL", "onAdClicked")
            }

            // Home is started and the splash finished before show() is called, and the ad is shown
            // only if isAdLoaded reports true.
            override fun onAdLoaded(ad: Ad?) {
                var intent = Intent(this@GujSplashActivity, Rua_HomeActivity::class.java)
                startActivity(intent)
                finish()
                if (fbInterstitialAd.isAdLoaded) {
                    fbInterstitialAd.show()
                }
            }

            override fun onError(ad: Ad?, error: AdError?) {
                Logger.debug("FABINTERSTITIAL", "onError" + "${error?.errorCode} :: ${error?.errorMessage}")
                // Hands over to the Google path, whose callbacks then open home.
                loadGoogleInterstitial()
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                Logger.debug("FABINTERSTITIAL", "onInterstitialDismissed")
            }

            override fun onInterstitialDisplayed(ad: Ad?) {
                Logger.debug("FABINTERSTITIAL", "onInterstitialDisplayed")
            }

            override fun onLoggingImpression(ad: Ad?) {
                Logger.debug("FABINTERSTITIAL", "not implemented")
            }

        })

        // Exceptions thrown directly by loadAd are caught and printed, not propagated out of
        // onCreate.
        try{
            fbInterstitialAd.loadAd()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_bangla)
        j.a(this@GujSplashActivity, "ca-app-pub-0000000000000000~0000000000")
        preferences= Preferences(this)
        dbManager= DatabaseHelper(this)
        Logger.info("ADS","::"+preferences.getPref(PrefKeys.ADS_KEY))
        Logger.info("DBMANGER","IS EXISTS "+dbManager.getDatabaseFile().exists())

        // checkDatabase runs only when the database file is absent, so a later launch with the
        // file present skips it.
        if(!dbManager.getDatabaseFile().exists())
        {
            Logger.info("DBMANGER","DATA : TRUE")
            dbManager.checkDatabase()
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Comparing with true treats a null activeNetworkInfo as not connected, which leads to
        // openHome.
        if (activeNetwork?.isConnectedOrConnecting == true) {
            loadFacebookInterstitial()
        } else {
            openHome()
        }

    }
}
