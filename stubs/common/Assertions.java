package common;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's argument check. */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
