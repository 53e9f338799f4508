package f4;

import java.util.regex.Pattern;

/** Stand-in for the player library's codec utilities: the profile number pattern, the query failure, the score. */
public final class r_2 {
    public static final Pattern a = Pattern.compile("\\d+");

    public static final class c_2 extends Exception {
        public c_2(String message) {
            super(message);
        }
    }

    public interface g_2 {
        int i(Object candidate);
    }
}
