package extractor;

import android.net.Uri;

import java.util.Map;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's extractor helpers: without anything URI-specific the factory's plain set is used. */
public final class Extractors {
    public static Extractor[] createDefault(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createModules();
    }
}
