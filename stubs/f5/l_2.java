package f5;

/** Stand-in for the player library's flag set (p3.c1_2.d_2 wraps one). */
public final class l_2 {
}
