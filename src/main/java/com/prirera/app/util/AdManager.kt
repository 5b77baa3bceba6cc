/*
 * Wraps the Google Mobile Ads SDK in a singleton that holds at most one loaded rewarded
 * interstitial and one loaded rewarded ad. Call init first: it starts the SDK and opens the
 * preferences that the open-ad throttle reads and writes. Each load stores its ad on success and
 * clears it on failure. After the user dismisses a shown ad, it clears the ad and loads a new one
 * with the same context. Show calls do nothing when no ad is held, and banners are built and
 * loaded apart from this state.
 */
package com.prirera.app.util

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

object AdManager {

    /**
     * Null until a load succeeds, and again after dismissal or a failed load; every show path
     * skips silently while it is null.
     */
    private var rewardedInterstitial: RewardedInterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private const val PREFS = "admob_prefs"
    private const val KEY_LAST_OPEN_AD = "last_open_ad"

    fun init(context: Context) {
        MobileAds.initialize(context) {}
        // Khoi tao prefs cho app-open ad tracking
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    // ---- Rewarded Interstitial ----

    fun loadRewardedInterstitial(context: Context) {
        RewardedInterstitialAd.load(
            context,
            "ca-app-pub-3940256099942544/1033173712",  // Test ID
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitial = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            rewardedInterstitial = null
                            // Each reload reuses the context captured by the first load call.
                            loadRewardedInterstitial(context)
                        }
                    }
                }
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failure does not retry, so the ad stays null until the caller loads again.
                    rewardedInterstitial = null
                }
            }
        )
    }

    /**
     * Hien ad khi mo app — chi khi da 24h tu lan cuoi.
     */
    fun maybeShowOnOpen(activity: Activity) {
        val now = System.currentTimeMillis()
        val lastShown = prefs?.getLong(KEY_LAST_OPEN_AD, 0L) ?: 0L
        // The window is 86,400,000 ms; with lastShown 1,000 and now 86,400,999, the gap of
        // 86,399,999 is below it and the method returns.
        if (now - lastShown < 24 * 60 * 60 * 1000) return  // Chua du 24h

        rewardedInterstitial?.show(activity) { _ -> }
        // The time is saved even when no ad was loaded, so a missed show still starts a new
        // 24-hour wait.
        prefs?.edit()?.putLong(KEY_LAST_OPEN_AD, now)?.apply()
    }

    /**
     * Hien ad — khong gioi han.
     */
    fun maybeShowInterstitial(activity: Activity) {
        // Has no time check, unlike the open-ad path, and writes no timestamp.
        rewardedInterstitial?.show(activity) { _ -> }
    }

    /**
     * Only init sets it; before init, lastShown reads as 0 and the save is skipped.
     */
    private var prefs: android.content.SharedPreferences? = null

    // ---- Rewarded Video ----

    fun loadRewarded(context: Context) {
        RewardedAd.load(
            context,
            "ca-app-pub-3940256099942544/5224354917",  // Test ID
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            rewardedAd = null
                            loadRewarded(context)
                        }
                    }
                }
                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAd = null
                }
            }
        )
    }

    fun showRewarded(activity: Activity, onRewarded: () -> Unit) {
        // onRewarded runs from the SDK's reward callback, not on dismissal.
        rewardedAd?.show(activity) { _ ->
            onRewarded()
        }
    }

    val isRewardedReady get() = rewardedAd != null

    // ---- Banner ----
    fun createBanner(context: Context, unitId: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"): AdView {
        // The returned view is not tracked here, so the caller must add it to a layout.
        return AdView(context).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = unitId
            loadAd(AdRequest.Builder().build())
        }
    }
}
