package parsers;

import android.os.Bundle;

/** Stand-in (app/util/DispatchHandler.java uses it) for a player-library reader of a media item's information from a bundle. */
public interface Parser {
    Object fromBundle(Bundle bundle);
}
