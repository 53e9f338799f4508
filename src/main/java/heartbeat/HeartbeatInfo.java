package heartbeat;

/**
 * Provides application heartbeat code information.
 */
public interface HeartbeatInfo {

  /**
   * Returns a code from 1 to 4 in HeartbeatController; the tag selects the per-app record.
   */
  int getHeartbeatCode(String tag);
}
