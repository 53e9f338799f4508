/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package com.unity3d.scar.adapter.v2000.signals;

import androidx.lifecycle.t_2;

/** The signal provider, known here by its obfuscated name: it fills the cache that the loads read. */
public final class b_2 {
  public final t_2 cache;

  public b_2(t_2 cache) {
    this.cache = cache;
  }
}
