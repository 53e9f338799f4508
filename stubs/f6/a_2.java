package f6;

/** Stand-in for the tasks library's continuation, run with a finished task. */
public interface a_2 {
    Object h(h_2 task);
}
