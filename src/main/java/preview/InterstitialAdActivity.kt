/*
 * Each resume of a subclass asks InterstitialAds to show an ad, passing false.
 */
package preview

import ads.unity.InterstitialAds

//每一次打开页面，都会走到Activity的onResume
abstract class InterstitialAdActivity : BaseActivity() {

    override fun onResume() {
        super.onResume()
        InterstitialAds.getInstance().showAd(this, false)
    }
}
