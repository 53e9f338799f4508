package f5;

/** Stand-in for the player library's listener set: the event (a_2) and iteration-finished (b_2) callbacks. */
public final class p_2 {
    public interface a_2 {
        void d(Object listener);
    }

    public interface b_2 {
        void j(Object listener, l_2 flags);
    }
}
