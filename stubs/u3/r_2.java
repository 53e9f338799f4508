package u3;

/** Stand-in for the player library's stream whose time-to-target conversion e3/CallbackDispatcher.java (type 9) hands on. */
public interface r_2 {
    long g(long timeUs);
}
