package n8;

/** Stand-in for the components library's deferred value; a_3 is told when its provider arrives. */
public interface a_2 {
    interface a_3 {
        void g(b_2 provider);
    }
}
