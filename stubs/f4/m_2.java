package f4;

/** Stand-in for the player library's codec info: whether it takes a format (e3/CallbackDispatcher.java type 10 scores that). */
public interface m_2 {
    boolean e(p3.k0_2 format) throws r_2.c_2;
}
