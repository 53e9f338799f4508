package android.support.v4.media;

/** Stand-in for a compiler-made string builder helper that e3/CallbackDispatcher.java calls. */
public final class b_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
