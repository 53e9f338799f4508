package u3;

/** Stand-in for a player-library type that e3/CallbackDispatcher.java only takes in a constructor (type 11). */
public final class n_2 {
}
