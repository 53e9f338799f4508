/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package com.unity3d.scar.adapter.v2000.scarads;

import android.content.Context;

import ads.AdCallback;
import ads.AdRequest;
import base.AdapterContext;
import base.InterstitialLoadListener;
import cache.CachedAd;

/** One interstitial ad load, known here by its obfuscated name: it loads from the placement's cached signals. */
public final class b_2 {
  private final CachedAd cachedAd;
  private final AdRequest request;
  private final InterstitialLoadListener listener;
  public AdCallback callback;

  public b_2(Context context, CachedAd cachedAd, AdRequest request, AdapterContext adapterContext, InterstitialLoadListener listener) {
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
