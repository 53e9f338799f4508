package player;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's media pieces: a closable resource and a playback position (Segment, kind 6). */
public final class Media {
    public interface Resource {
        void close();
    }

    public static final class Segment implements Bundleable {
        public final int windowIndex;
        public final MediaItem mediaItem;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        /**
         * windowUid and periodUid are dropped here, unlike the player library's position, which
         * keeps both.
         */
        public Segment(Object windowUid, int windowIndex, MediaItem mediaItem, Object periodUid, int periodIndex,
                       long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowIndex = windowIndex;
            this.mediaItem = mediaItem;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public static String key(int field) {
            return Integer.toString(field, 36);
        }
    }
}
