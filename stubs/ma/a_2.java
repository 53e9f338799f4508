package ma;

/** Stand-in for a no-argument function (db/ComputedColumn calls it for its side effect). */
public interface a_2 {
    Object e();
}
