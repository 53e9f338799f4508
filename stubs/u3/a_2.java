package u3;

/** Stand-in for the player library's binary search seeker; d_2 converts a time to a target. */
public final class a_2 {
    public interface d_2 {
        long e(long timeUs);
    }
}
