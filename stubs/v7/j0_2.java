package v7;

/** Stand-in for the crash library's report coordinator: its report store (b). */
public final class j0_2 {
    public final a8.e_2 b;

    public j0_2(a8.e_2 store) {
        b = store;
    }
}
