package collect;

/** Stand-in (app/util/DispatchHandler.java uses it) for a player-library list helper: its default, empty items. */
public final class ItemList {
    public static final SizedList<Object> DEFAULT_ITEMS = SizedList.EMPTY;
}
