package n8;

/** Stand-in for the components library's provider. */
public interface b_2 {
    Object get();
}
