/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package base;

import android.content.Context;

import ads.AdRequest;

/** An ad network adapter: loads interstitial and rewarded ads for the SDK. */
public abstract class AdapterBase {
  protected final AdapterContext adapterContext;
  protected Object signalProvider;

  protected AdapterBase(AdapterContext adapterContext) {
    this.adapterContext = adapterContext;
  }

  public abstract void loadInterstitialAd(Context context, AdRequest callback, InterstitialLoadListener listener);

  public abstract void loadRewardedAd(Context context, AdRequest callback, RewardedLoadListener listener);
}
