/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package com.unity3d.scar.adapter.v2000.scarads;

import android.content.Context;

import ads.AdRequest;
import base.AdapterContext;
import base.RewardedLoadListener;
import cache.CachedAd;

/** One rewarded ad load, known here by its obfuscated name (see AdLoad). */
public final class d_2 extends AdLoad {
  public d_2(Context context, CachedAd cachedAd, AdRequest request, AdapterContext adapterContext, RewardedLoadListener listener) {
    super(cachedAd, request, listener);
  }
}
