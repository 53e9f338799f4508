package t3;

/** Stand-in for the player library's DRM event listener; a_2 receives the session error that e3/CallbackDispatcher.java hands on. */
public interface h_2 {
    interface a_2 {
        void e(Exception error);
    }
}
