package player;

import source.TrackGroup;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's track selection; State (kind 8) is one group's per-track state. */
public final class TrackSelection {
    public static final class State implements Bundleable {
        public static final Bundleable.Creator CREATOR = app.util.DispatchHandler.TRACK_BUNDLE_READER;

        public final TrackGroup group;
        public final int[] support;
        public final int type;
        public final boolean[] selected;

        public State(TrackGroup group, int[] support, int type, boolean[] selected) {
            this.group = group;
            this.support = support;
            this.type = type;
            this.selected = selected;
        }

        public static String keyOf(int field) {
            return Integer.toString(field, 36);
        }
    }
}
