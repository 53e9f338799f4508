package matching;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's frame-id matchers: whether four characters at a depth start a known id. */
public final class Matchers {
    public interface Prefix {
        boolean matchesCommandPrefix(int depth, int char0, int char1, int char2, int char3);
    }
}
