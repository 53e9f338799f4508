package v7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the crash library's utilities; e3/CallbackDispatcher.java reads its executor (a). */
public final class m0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
