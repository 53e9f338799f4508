package heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * Builds the heartbeat storage of the given context.
 */
public final class StorageProvider implements Provider<HeartbeatStorage> {

  private final Context context;

  public StorageProvider(Context context) {
    this.context = context;
  }

  @Override
  public HeartbeatStorage get() {
    // Each call builds a new storage, and all of them read the same preferences file.
    return new HeartbeatStorage(context);
  }
}
