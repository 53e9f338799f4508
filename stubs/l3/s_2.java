package l3;

/** Stand-in for an upload-library type that e3/CallbackDispatcher.java only takes in a constructor (type 3). */
public final class s_2 {
}
