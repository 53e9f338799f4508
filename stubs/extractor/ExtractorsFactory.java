package extractor;

import android.net.Uri;

import java.util.Map;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's extractor factory: extractors for a URI and its headers, or the plain set. */
public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map map);

    Extractor[] createModules();
}
