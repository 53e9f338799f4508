package f6;

/** Stand-in for the tasks library's finished task: success (l), result (h) and failure (g). */
public final class h_2 {
    private final Object result;
    private final Exception failure;

    public h_2(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public boolean l() {
        return failure == null;
    }

    public Object h() {
        return result;
    }

    public Exception g() {
        return failure;
    }
}
