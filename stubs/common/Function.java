package common;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's one-argument function. */
public interface Function {
    Object apply(Object input);
}
