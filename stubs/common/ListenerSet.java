package common;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's listener set: its listener runs a pending event. */
public final class ListenerSet {
    public interface Listener {
        void runPending(Object pending);
    }
}
