package player;

import android.os.Bundle;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's media information: the values of its bundle. */
public final class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo(Bundle.EMPTY);
    public static final parsers.Parser PARSER = MediaInfo::new;

    public final Bundle values;

    public MediaInfo(Bundle bundle) {
        values = new Bundle(bundle);
    }
}
