package d3;

/** Stand-in for the upload library's payload encoding type (l3.n_2.s is its default). */
public final class b_2 {
}
