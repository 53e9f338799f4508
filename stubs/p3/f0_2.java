package p3;

/** Stand-in for the player library's player implementation; e3/c_2.java only reads its static I. */
public final class f0_2 {
    public static final int I = 0;
}
