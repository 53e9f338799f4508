package player;

import android.os.Bundle;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's bundle-stored value and its creator from a bundle. */
public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
