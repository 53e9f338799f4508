package o4;

/** Stand-in for the upload library's retry helper; a_2 is the function it retries (e3/CallbackDispatcher.java type 0). */
public final class u_2 {
    public interface a_2 {
        Object apply(Object input);
    }
}
