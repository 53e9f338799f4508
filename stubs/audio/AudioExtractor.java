package audio;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's audio extractor. */
public final class AudioExtractor implements extractor.Extractor {
}
