/*
 * Manages one interstitial placement through the UnityAds load and show calls, held as a
 * process-wide singleton. loadAd requests an ad only while isResume is true, and loadListener
 * retries failed loads, with loadCount capping retries for the configured placement. showAd
 * throttles display by interval milliseconds measured from lastShowTime, which showListener stamps
 * when an ad starts, is clicked or completes. Completion and show failure both request the next
 * load. Callers must set placementId and isResume before loadAd can request anything.
 */
package ads.unity

import android.app.Activity
import android.util.Log
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import logging.ErrorLogger
import diagnostics.CallerStackHelper

class InterstitialAds {
    /**
     * Epoch milliseconds of the latest show start, click or completion. At zero, any non-forced
     * showAd passes the interval check.
     */
    var lastShowTime: Long = 0
    /**
     * Minimum gap in milliseconds between non-forced shows; zero turns throttling off.
     */
    var interval: Long = 0
    var placementId: String = ""

    var isResume = false
    /**
     * Load attempts since the last successful load of placementId, read by onUnityAdsFailedToLoad
     * to cap retries.
     */
    var loadCount = 0

    companion object {
        @Volatile
        @JvmField
        var instance: InterstitialAds? = null

        /**
         * The volatile field lets the fast path skip the lock, and the second null check inside
         * synchronized stops two threads from each creating an instance.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: InterstitialAds().also { instance = it }
        }
    }

    fun loadAd() {
        try {
            // With isResume false, no request is made and loadCount stays unchanged, which also
            // ends any retry chain from loadListener.
            if (!isResume) return
            loadCount++
            UnityAds.load(placementId, loadListener)
        } catch (e: Exception) {
            val className = CallerStackHelper.getStackTrace()[2].className
            ErrorLogger.logException(
                "WALL_myheroacademia3#",
                if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1),
                "requestNewInterstitial",
                e
            )
        }
    }

    fun showAd(activity: Activity, force: Boolean) {
        // With interval 30000 and lastShowTime 10000 ms ago, 10000 < 30000, so the ad is skipped;
        // force bypasses this check entirely.
        if (!force && System.currentTimeMillis() - lastShowTime < interval) {
            val msg = "showInterstitialAds - time is not enough - ${System.currentTimeMillis() - lastShowTime} - $interval"
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            return
        }
        try {
            UnityAds.show(activity, placementId, showListener)
        } catch (e: Exception) {
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.e(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                "showInterstitialAds",
                e
            )
            e.printStackTrace()
            // A thrown show call requests a fresh load, still subject to the isResume gate.
            loadAd()
        }
    }

    val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            val msg = "onUnityAdsAdLoaded - placementId: $placementId"
            // The log tag carries the simple name of the calling class
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            // Only a load of the configured placement resets the retry counter; other placements
            // leave it as is.
            if (placementId == this@InterstitialAds.placementId) {
                loadCount = 0
            }
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            val msg = "onUnityAdsFailedToLoad - placementId: $placementId - error: $error - message: $message - loadCount: $loadCount"
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            // Returns without retrying and leaves loadCount unchanged.
            if (error == UnityAds.UnityAdsLoadError.INITIALIZE_FAILED) {
                return
            }
            // Stop retrying after repeated failures for the configured placement
            if (loadCount > 10 && placementId == this@InterstitialAds.placementId) {
                // The first load sets loadCount to 1 and each retry adds one, so the 11th failed
                // attempt sees 11 > 10, and the chain stops with the counter reset.
                loadCount = 0
                return
            }
            // Retries at once with no delay; loadAd increments loadCount before the request.
            loadAd()
        }
    }

    val showListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowClick(placementId: String) {
            val msg = "onUnityAdsShowClick - placementId: $placementId"
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            // Click, start and completion all stamp lastShowTime, so the throttle window runs from
            // the latest of these events.
            lastShowTime = System.currentTimeMillis()
        }

        override fun onUnityAdsShowStart(placementId: String) {
            val msg = "onUnityAdsShowStart - placementId: $placementId"
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            lastShowTime = System.currentTimeMillis()
        }

        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) {
            val msg = "onUnityAdsShowComplete - placementId: $placementId - state: $state"
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            lastShowTime = System.currentTimeMillis()
            // Completion requests the next ad, and lastShowTime is stamped first, so the following
            // non-forced showAd is throttled from this point.
            loadAd()
        }

        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String
        ) {
            val msg = "onUnityAdsShowFailure - placementId: $placementId - error: $error - message: $message"
            val className = CallerStackHelper.getStackTrace()[2].className
            Log.i(
                "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
                msg
            )
            // A show failure reloads without touching lastShowTime, so the failed attempt does not
            // delay a non-forced showAd.
            loadAd()
        }
    }
}
