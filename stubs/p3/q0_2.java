package p3;

/** Stand-in for the player library's value (metadata) that e3/CallbackDispatcher.java (type 6) hands to a listener. */
public final class q0_2 {
}
