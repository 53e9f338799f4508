package extractor;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's media extractor type. */
public interface Extractor {
}
