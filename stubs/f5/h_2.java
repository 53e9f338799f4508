package f5;

/** Stand-in for the player library's consumer callback. */
public interface h_2 {
    void b(Object value);
}
