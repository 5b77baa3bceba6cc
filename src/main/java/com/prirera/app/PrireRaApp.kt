/*
 * Initializes the Mobile Ads SDK once the application process starts.
 */
package com.prirera.app

import android.app.Application
import com.google.android.gms.ads.MobileAds

class PrireRaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
    }
}
