/*
 * Loads interstitial and rewarded ads for a request, pairing each with a CachedAd looked up by
 * placement id in one shared cache. The constructor builds that cache and hands it to the signal
 * provider, so signals and loads use the same instance. Each load method builds a loader from the
 * context, cached entry, request, adapter context and listener, then posts its start call through
 * ThreadUtils.
 */
package app.scar.adapter;

import android.content.Context;

import androidx.lifecycle.t_2;

import com.unity3d.scar.adapter.v2000.scarads.d_2;
import com.unity3d.scar.adapter.v2000.signals.b_2;

import ads.AdCallback;
import ads.AdRequest;
import base.AdapterBase;
import base.AdapterContext;
import base.InterstitialLoadListener;
import base.RewardedLoadListener;
import cache.CachedAd;
import util.ThreadUtils;

public class ScarAdapter extends AdapterBase {


    /**
     * Read by both load methods through its b field, keyed by the request's placementId.
     */
    public t_2 adCache;

    public ScarAdapter(AdapterContext adapterContext) {

        super(adapterContext);

        adCache = new t_2(3);
        // Must run after adCache is assigned, since the provider receives this exact instance.
        signalProvider = new b_2(adCache);
    }


    @Override
    public void loadInterstitialAd(Context context, AdRequest callback, InterstitialLoadListener interstitialLoadListener) {

        com.unity3d.scar.adapter.v2000.scarads.b_2 o = new com.unity3d.scar.adapter.v2000.scarads.b_2(

                context,
                (CachedAd) adCache.b.get(callback.placementId),
                callback,
                adapterContext,
                interstitialLoadListener
        );
        // The loader is built on the caller's thread; only its b call is deferred through
        // ThreadUtils.post, with an empty AdCallback.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                o.b(new AdCallback() {
                });
            }
        });
    }

    @Override
    public void loadRewardedAd(Context context, AdRequest callback, RewardedLoadListener rewardedLoadListener) {

        // Same steps as the interstitial path, but with the rewarded loader and listener.
        d_2 o = new d_2(
                context, (CachedAd) adCache.b.get(callback.placementId),
                callback,
                adapterContext,
                rewardedLoadListener
        );
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                o.b(new AdCallback() {

                });
            }
        });
    }
}
