/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package com.unity3d.scar.adapter.v2000.scarads;

import android.content.Context;

import ads.AdRequest;
import base.AdapterContext;
import base.InterstitialLoadListener;
import cache.CachedAd;

/** One interstitial ad load, known here by its obfuscated name (see AdLoad). */
public final class b_2 extends AdLoad {
  public b_2(Context context, CachedAd cachedAd, AdRequest request, AdapterContext adapterContext, InterstitialLoadListener listener) {
    super(cachedAd, request, listener);
  }
}
