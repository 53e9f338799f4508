package events;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's event dispatcher: an event waiting to run. */
public final class Dispatcher {
    public interface Pending {
        void run();
    }
}
