/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package com.unity3d.scar.adapter.v2000.scarads;

import ads.AdCallback;
import ads.AdRequest;
import base.LoadListener;
import cache.CachedAd;

/** One ad load: it loads from the placement's cached signals (b_2 interstitial, d_2 rewarded). */
public abstract class AdLoad {
  private final CachedAd cachedAd;
  private final AdRequest request;
  private final LoadListener listener;
  public AdCallback callback;

  AdLoad(CachedAd cachedAd, AdRequest request, LoadListener listener) {
    this.cachedAd = cachedAd;
    this.request = request;
    this.listener = listener;
  }

  public void b(AdCallback callback) {
    this.callback = callback;
    if (cachedAd == null) {
      listener.onAdFailedToLoad("no signals for placement " + request.placementId);
    } else {
      listener.onAdLoaded();
    }
  }
}
