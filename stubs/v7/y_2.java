package v7;

/** Stand-in for the crash library's report with its session id (b()). */
public final class y_2 {
    private final String sessionId;

    public y_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String b() {
        return sessionId;
    }
}
