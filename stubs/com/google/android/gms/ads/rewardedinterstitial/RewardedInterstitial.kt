// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ads (see ../Ads.kt): a load hands
// a stand-in ad to the callback at once.
package com.google.android.gms.ads.rewardedinterstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInFullScreenAd

class RewardedInterstitialAd private constructor() : StandInFullScreenAd() {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedInterstitialAdLoadCallback) {
            // Never fails, unlike the SDK's asynchronous load.
            callback.onAdLoaded(RewardedInterstitialAd())
        }
    }
}

abstract class RewardedInterstitialAdLoadCallback {
    open fun onAdLoaded(ad: RewardedInterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
