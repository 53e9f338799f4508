/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package ads;

/** A request for the ad of one placement. */
public final class AdRequest {
  public final String placementId;

  public AdRequest(String placementId) {
    this.placementId = placementId;
  }
}
