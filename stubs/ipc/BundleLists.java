package ipc;

import android.os.Bundle;

import java.util.List;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's bundle-list transfer: the bundles stored under a key, or null. */
public final class BundleLists {
    public static List<Bundle> getList(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key);
    }
}
