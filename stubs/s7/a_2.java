package s7;

/** Stand-in for the crash library's native component. */
public interface a_2 {
}
