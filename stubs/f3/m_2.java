package f3;

/** Stand-in for the upload library's parsed response (see s_2): the wait before the next request. */
public final class m_2 extends s_2 {
    public final long a;

    public m_2(long waitMillis) {
        a = waitMillis;
    }
}
