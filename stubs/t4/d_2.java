package t4;

/** Stand-in for a player-library type that e3/c_2.java only takes in a constructor (type 12). */
public final class d_2 {
}
