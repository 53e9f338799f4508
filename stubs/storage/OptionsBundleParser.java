package storage;

import android.os.Bundle;

/** Stand-in (app/util/DispatchHandler.java uses it) for a player-library reader of a media item's options from a bundle. */
public interface OptionsBundleParser {
    Object fromBundle(Bundle bundle);
}
