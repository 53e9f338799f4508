package storage;

import android.os.Bundle;

/** Stand-in (app/util/DispatchHandler.java uses it) for a player-library reader of a value from a bundle. */
public interface BundleParser {
    Object fromBundle(Bundle bundle);
}
