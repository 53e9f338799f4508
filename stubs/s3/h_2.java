package s3;

/** Stand-in for a player-library callback type that e3/CallbackDispatcher.java declares; nothing is called through it. */
public final class h_2 {
    public interface a_2 {
    }
}
