package h8;

/** Stand-in for the encoders library's encoder type (e3.e_2 holds one; j8.d_2 is the one there is). */
public interface a_2 {
}
