/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package base;

/** What an adapter is created with: the app's context. */
public final class AdapterContext {
  public final android.content.Context context;

  public AdapterContext(android.content.Context context) {
    this.context = context;
  }
}
