package heartbeat;

/**
 * A heartbeat's tag, as handed to HeartbeatController.
 */
public final class HeartbeatTag {
}
