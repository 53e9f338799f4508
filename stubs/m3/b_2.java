package m3;

/** Stand-in for the upload library's guard around a critical section; e3/CallbackDispatcher.java is such a section (a_2). */
public interface b_2 {
    interface a_2 {
        Object a();
    }
}
