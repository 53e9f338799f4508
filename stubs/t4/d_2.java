package t4;

/** Stand-in for a player-library type that e3/CallbackDispatcher.java only takes in a constructor (type 12). */
public final class d_2 {
}
