package u3;

/** Stand-in for a player-library type that e3/c_2.java only takes in a constructor (type 11). */
public final class n_2 {
}
