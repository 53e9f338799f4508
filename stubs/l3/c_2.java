package l3;

/** Stand-in for the upload library's metrics store, whose load e3/CallbackDispatcher.java (type 1) runs inside the guard. */
public interface c_2 {
    Object j();
}
