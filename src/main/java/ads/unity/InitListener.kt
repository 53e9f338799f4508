/*
 * Connects UnityAds SDK initialization to the interstitial flow. Success starts the first load
 * through the given InterstitialAds, and failure is only logged, so no load is attempted.
 */
package ads.unity

import android.util.Log
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import diagnostics.CallerStackHelper

class InitListener(val interstitialAds: InterstitialAds) : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        interstitialAds.loadAd()
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
        val msg = "onInitializationFailed error: $error - message: $message"
        // The tag suffix is the text after the last dot of the class name, so a.b.Foo yields Foo.
        val className = CallerStackHelper.getStackTrace()[2].className
        Log.e(
            "WALL_myheroacademia3#" + (if (className == null) "null" else className.substring(className.lastIndexOf(".") + 1)),
            msg
        )
    }
}
