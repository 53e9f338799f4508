package lifecycle;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's lifecycle: its callback releases a resource. */
public final class Lifecycle {
    public interface Callback {
        void releaseResource(Object resource);
    }
}
