// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves: only the members that PrireRaApp and util/AdManager call. Nothing is fetched or shown;
// loads succeed at once with a stand-in ad, and the banner is a plain placeholder of its size.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Runs at once without a status, unlike the SDK, which calls back after setup with an
        // InitializationStatus.
        listener.onInitializationComplete()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

class LoadAdError(val code: Int, val message: String)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

class RewardItem(val type: String, val amount: Int)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

/** What a full-screen stand-in ad does when shown: it earns its reward, then is dismissed. */
abstract class StandInFullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        listener.onUserEarnedReward(RewardItem("coins", 1))
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}

/** A banner placeholder: a grey box of the ad size, in dp. */
class AdView(context: Context) : View(context) {
    private var adSize = AdSize.BANNER
    var adUnitId: String = ""

    init { setBackgroundColor(Color.LTGRAY) }

    fun setAdSize(size: AdSize) { adSize = size; requestLayout() }

    fun loadAd(request: AdRequest) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension((adSize.width * density).toInt(), (adSize.height * density).toInt())
    }
}
