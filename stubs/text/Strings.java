package text;

/** Stand-in (app/util/DispatchHandler.java uses it) for a compiler-made string join. */
public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
