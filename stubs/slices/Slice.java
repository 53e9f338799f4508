package slices;

import player.Bundleable;

/** Stand-in (app/util/DispatchHandler.java uses it) for a player-library bundle-stored value of three numbers and a byte map (DispatchHandler's default reader). */
public final class Slice implements Bundleable {
    public final int targetType;
    public final int targetId;
    public final int width;
    public final byte[] map;

    public Slice(int targetType, int targetId, int width, byte[] map) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.width = width;
        this.map = map;
    }

    public static String key(int field) {
        return Integer.toString(field, 36);
    }
}
