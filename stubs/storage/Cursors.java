package storage;

/** Stand-in (app/util/DispatchHandler.java uses it) for the upload library's cursor helpers: a function over a cursor, and its row-id reader. */
public final class Cursors {
    public static final Mapper READER = app.util.DispatchHandler.ROW_ID_READER;

    public interface Mapper {
        Object apply(Object input);
    }
}
