package f3;

import java.util.List;

/** Stand-in for the upload library's batched request body (e3/CallbackDispatcher.java hands it to the encoder): its entries. */
public final class o_2 {
    public final List<?> a;

    public o_2(List<?> entries) {
        a = entries;
    }
}
