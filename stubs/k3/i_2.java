package k3;

/**
 * Stand-in for the upload library's work initializer that e3/CallbackDispatcher.java (type 2) runs: every active context of the
 * store (b) is scheduled with the scheduler (c) for attempt 1.
 */
public final class i_2 {
    public final a_2 b;
    public final b_2 c;

    public i_2(a_2 store, b_2 scheduler) {
        b = store;
        c = scheduler;
    }

    public interface a_2 {
        Iterable<g3.i_2> I();
    }

    public interface b_2 {
        void a(g3.i_2 context, int attempt);
    }
}
