package l3;

/** Stand-in for an upload-library type that e3/c_2.java only takes in a constructor (type 3). */
public final class s_2 {
}
