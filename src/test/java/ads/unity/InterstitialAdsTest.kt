/*
 * Robolectric tests for InterstitialAds: the interval between shows, the retry count after failed
 * loads, and that nothing loads before resume. loadedAds sets a 60-second interval and isResume,
 * initializes UnityAds with an InitListener for the object, and idles the main looper so the
 * callbacks have run before each test acts.
 */
package ads.unity

import android.app.Activity
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun loadedAds() = InterstitialAds().apply {
        placementId = "placement"
        interval = 60_000
        isResume = true
        UnityAds.initialize(RuntimeEnvironment.getApplication(), "game", false, InitListener(this))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun showWaitsForTheIntervalUnlessForcedAndAShowRestampsAndReloads() {
        val ads = loadedAds()
        // A show one second ago is inside the 60-second interval, so the unforced show leaves
        // lastShowTime unchanged.
        val before = System.currentTimeMillis() - 1_000
        ads.lastShowTime = before
        ads.showAd(activity, false)
        ShadowLooper.idleMainLooper()
        assertEquals(before, ads.lastShowTime)

        // Forcing skips the interval check, so this show stamps a new lastShowTime.
        ads.showAd(activity, true)
        ShadowLooper.idleMainLooper()
        assertTrue(ads.lastShowTime > before)
        // The completed show loaded the next ad at once.
        ads.lastShowTime = 0
        // At lastShowTime 0 the interval has passed, and a new stamp means a loaded ad was there
        // to show.
        ads.showAd(activity, false)
        ShadowLooper.idleMainLooper()
        assertTrue(ads.lastShowTime > before)
    }

    @Test
    fun failedLoadsRetryUpToTheLimitAndNotAfterAnInitialisationFailure() {
        val ads = loadedAds()
        // Below the limit a failed load counts one more try: 5 becomes 6.
        ads.loadCount = 5
        ads.loadListener.onUnityAdsFailedToLoad("placement", UnityAds.UnityAdsLoadError.INTERNAL_ERROR, "")
        assertEquals(6, ads.loadCount)

        // From 11 the count goes back to 0 instead of rising to 12.
        ads.loadCount = 11
        ads.loadListener.onUnityAdsFailedToLoad("placement", UnityAds.UnityAdsLoadError.INTERNAL_ERROR, "")
        assertEquals(0, ads.loadCount)

        ads.loadCount = 5
        // An initialization failure is not retried, so the count stays at 5.
        ads.loadListener.onUnityAdsFailedToLoad("placement", UnityAds.UnityAdsLoadError.INITIALIZE_FAILED, "")
        assertEquals(5, ads.loadCount)
    }

    @Test
    fun nothingLoadsBeforeTheAppIsResumed() {
        // isResume is not set here, unlike in loadedAds, and loadAd does not even count a try.
        val ads = InterstitialAds().apply { placementId = "placement" }
        ads.loadAd()
        assertEquals(0, ads.loadCount)
    }
}
