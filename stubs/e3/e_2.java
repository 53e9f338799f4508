package e3;

import java.net.URL;

/**
 * Stand-in for the upload library's HTTP backend whose request e3/CallbackDispatcher.java (type 0) sends: the body's encoder, the
 * read timeout, and the request and response shapes.
 */
public final class e_2 {
    public final h8.a_2 a;
    public final int g;

    public e_2(h8.a_2 encoder, int readTimeout) {
        a = encoder;
        g = readTimeout;
    }

    /** A request: where it goes, its body and an optional API key. */
    public static final class a_2 {
        public final URL a;
        public final f3.o_2 b;
        public final String c;

        public a_2(URL url, f3.o_2 body, String apiKey) {
            a = url;
            b = body;
            c = apiKey;
        }
    }

    /** A response: status code, redirect target (or null) and how long to wait before the next request. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int status, URL redirect, long waitMillis) {
            a = status;
            b = redirect;
            c = waitMillis;
        }
    }
}
