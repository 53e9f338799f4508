package player;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's volume value (read by DispatchHandler kind 5); 1 when none is given. */
public final class Volume implements Bundleable {
    public static final Bundleable.Creator CREATOR = app.util.DispatchHandler.FLOAT_BUNDLE_READER;

    public final float value;

    public Volume() {
        this(1F);
    }

    public Volume(float value) {
        this.value = value;
    }
}
