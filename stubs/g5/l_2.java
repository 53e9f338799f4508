package g5;

/**
 * Stand-in for the player library's video frame release helper: the frame period (k) and the vsync offset (l),
 * in nanoseconds, that e3/CallbackDispatcher.java (type 13) sets when the display changes (b_2.a_2).
 */
public final class l_2 {
    public long k;
    public long l;

    public static final class b_2 {
        public interface a_2 {
            void l(android.view.Display display);
        }
    }
}
