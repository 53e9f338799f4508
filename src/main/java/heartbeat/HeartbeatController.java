package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

/**
 * Provides application heartbeat code information.
 */
public class HeartbeatController implements HeartbeatInfo {

  /**
   * Read through get() on each call, so the storage is built on first use, not in the constructor.
   */
  public Provider<HeartbeatStorage> heartbeatInfo;

  public HeartbeatController(Context context, Set<HeartbeatTag> heartbeatTags) {
    // Wrapping the provider in Lazy defers creating the storage until getHeartbeatCode first
    // runs.
    Lazy<HeartbeatStorage> lazyStorage = new Lazy<>(new StorageProvider(context));
    // The executor is created but not kept.
    new ThreadPoolExecutor(
        /* corePoolSize= */ 0,
        /* maximumPoolSize= */ 1,
        /* keepAliveTime= */ 30L,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(),
        HeartbeatThreadFactory.INSTANCE
    );
    this.heartbeatInfo = lazyStorage;
  }

  @Override
  public int getHeartbeatCode(String forApp) {
    long timestampInMillis = System.currentTimeMillis();
    // The same timestamp is passed to both checks so the per-app and global decisions agree on
    // "now".
    boolean shouldSendAppHeartbeat = heartbeatInfo.get().shouldSendHeartbeat(forApp, timestampInMillis);
    boolean shouldSendSDKHeartbeat;

    // The global heartbeat check is synchronized on the storage instance.
    HeartbeatStorage storage = heartbeatInfo.get();
    // Locking on the storage instance serialises global checks across every caller that shares
    // this storage.
    synchronized (storage) {
      shouldSendSDKHeartbeat = storage.shouldSendHeartbeat("fire-global", timestampInMillis);
    }

    // Codes rank the outcomes: 4 both due, 3 only global, 2 only this app, 1 neither.
    if (shouldSendAppHeartbeat && shouldSendSDKHeartbeat) {
      return 4;
    }
    if (shouldSendSDKHeartbeat) {
      return 3;
    }
    if (shouldSendAppHeartbeat) {
      return 2;
    }
    return 1;
  }
}
