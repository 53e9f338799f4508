/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package base;

/** Told how a rewarded ad load ended. */
public interface RewardedLoadListener extends LoadListener {
}
