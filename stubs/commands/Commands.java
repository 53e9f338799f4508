package commands;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's command set; only its default is read. */
public final class Commands {
    public static final Commands DEFAULT = new Commands();
}
