package passthrough;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's pass-through extractor with its flags. */
public final class PassthroughExtractor implements extractor.Extractor {
    public final int flags;

    public PassthroughExtractor(int flags) {
        this.flags = flags;
    }
}
