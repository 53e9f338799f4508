package g3;

/** Stand-in for the upload library's transport context (k3.i_2 schedules them). */
public final class i_2 {
}
