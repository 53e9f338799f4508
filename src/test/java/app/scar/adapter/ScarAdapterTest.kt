/*
 * Checks that ScarAdapter reports interstitial and rewarded loads to their listeners on the main
 * looper, after the load call returns. The interstitial request names an entry put in the
 * adapter's cache and loads; the rewarded one names none and fails. Both listeners append to
 * events, so the list shows which callbacks ran and in what order.
 */
package app.scar.adapter

import ads.AdRequest
import base.AdapterContext
import base.InterstitialLoadListener
import base.RewardedLoadListener
import cache.CachedAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScarAdapterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()

    private val interstitial = object : InterstitialLoadListener {
        override fun onAdLoaded() { events += "interstitial loaded" }
        override fun onAdFailedToLoad(message: String) { events += "interstitial failed" }
    }

    private val rewarded = object : RewardedLoadListener {
        override fun onAdLoaded() { events += "rewarded loaded" }
        override fun onAdFailedToLoad(message: String) { events += "rewarded failed" }
    }

    @Test
    fun eachLoadReachesItsListenerAfterTheCallReturns() {
        val adapter = ScarAdapter(AdapterContext(app))
        // Only the "cached" request has an entry; "missing" has none.
        adapter.adCache.b["cached"] = CachedAd("signals")

        adapter.loadInterstitialAd(app, AdRequest("cached"), interstitial)
        adapter.loadRewardedAd(app, AdRequest("missing"), rewarded)
        // Nothing is reported yet, since both callbacks wait on the main looper.
        assertEquals(emptyList<String>(), events)

        ShadowLooper.idleMainLooper()
        // The cached request loads and the missing one fails, in the order the loads were called.
        assertEquals(listOf("interstitial loaded", "rewarded failed"), events)
    }
}
