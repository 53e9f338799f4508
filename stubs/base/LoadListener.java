/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package base;

/** Told how an ad load ended. */
public interface LoadListener {
  void onAdLoaded();

  void onAdFailedToLoad(String message);
}
