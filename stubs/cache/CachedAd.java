/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package cache;

/** The signals the SDK collected for one placement, from which its ad loads. */
public final class CachedAd {
  public final String signals;

  public CachedAd(String signals) {
    this.signals = signals;
  }
}
