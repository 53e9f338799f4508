package h8;

/** Stand-in for the encoders library's failure to encode a value (j8.d_2 throws it; e3/CallbackDispatcher.java answers 400). */
public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
