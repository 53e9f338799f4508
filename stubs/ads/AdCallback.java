/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package ads;

/** Told of an ad's events once it is loaded; every event is optional. */
public interface AdCallback {
}
