package s7;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the crash library's holder of its native component (b), which e3/CallbackDispatcher.java (type 14) fills. */
public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
