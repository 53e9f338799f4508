/*
 * Gives every thread it makes the fixed name heartbeat-information-executor; HeartbeatController
 * passes its INSTANCE to a ThreadPoolExecutor.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {

  public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, "heartbeat-information-executor");
  }
}
