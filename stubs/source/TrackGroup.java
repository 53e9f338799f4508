package source;

import player.Bundleable;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's group of tracks: how many there are (key "0" of its bundle). */
public final class TrackGroup implements Bundleable {
    public static final Bundleable.Creator CREATOR = bundle -> new TrackGroup(bundle.getInt("0", 0));

    public final int length;

    /**
     * Any length is accepted, even zero, unlike the library's TrackGroup, which rejects an empty
     * group.
     */
    public TrackGroup(int length) {
        this.length = length;
    }
}
