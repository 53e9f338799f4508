package source;

import player.Bundleable;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's array of track groups (read by DispatchHandler kind 14). */
public final class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
    }
}
