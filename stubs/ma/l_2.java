package ma;

/** Stand-in for a one-argument function (e3/c_2.java type 18 relays non-null LiveData values to it). */
public interface l_2 {
    Object d(Object value);
}
