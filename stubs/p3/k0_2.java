package p3;

/** Stand-in for the player library's media format that e3/CallbackDispatcher.java (type 10) asks a codec about. */
public final class k0_2 {
}
