package l3;

/**
 * Stand-in for the upload library's event store pieces that e3/CallbackDispatcher.java uses: its default encoding, the function
 * over a cursor (d_2), the producer (b_2) and a metadata entry (c_2).
 */
public final class n_2 {
    public static final d3.b_2 s = new d3.b_2();

    public interface d_2 {
        Object apply(Object input);
    }

    public interface b_2 {
        Object a();
    }

    /** One key / value entry of a row; the third argument is unused. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String key, String value, Object unused) {
            a = key;
            b = value;
        }
    }
}
