package com.unity3d.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the Unity Ads SDK, which no registry serves: no ad network is reached and no ad is drawn. It keeps the
 * SDK's order of answers on the main thread: initialize completes, a load after it succeeds (before it, fails with
 * INITIALIZE_FAILED), and a show of a loaded placement starts and completes, of any other fails with NOT_READY.
 */
object UnityAds {

    private val main = Handler(Looper.getMainLooper())
    private var initialized = false
    private val loaded = HashSet<String>()

    /**
     * gameId and testMode are ignored in this stub, unlike Unity Ads, which initializes for that
     * game id.
     */
    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener) {
        main.post {
            initialized = true
            listener.onInitializationComplete()
        }
    }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        main.post {
            if (initialized) {
                loaded.add(placementId)
                listener.onUnityAdsAdLoaded(placementId)
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized")
            }
        }
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        main.post {
            if (loaded.remove(placementId)) {
                listener.onUnityAdsShowStart(placementId)
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
            } else {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no ad loaded")
            }
        }
    }

    enum class UnityAdsInitializationError { INTERNAL_ERROR }

    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR }

    enum class UnityAdsShowCompletionState { COMPLETED }

    enum class UnityAdsShowError { NOT_READY }
}
