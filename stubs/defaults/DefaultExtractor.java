package defaults;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's default extractor. */
public final class DefaultExtractor implements extractor.Extractor {
}
