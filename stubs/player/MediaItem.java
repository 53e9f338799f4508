package player;

import android.os.Bundle;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's media item: id, options, metadata and information; read by DispatchHandler kind 4. */
public final class MediaItem implements Bundleable {
    public static final Bundleable.Creator PARSER = app.util.DispatchHandler.PARCEL_READER;

    public final String id;
    public final Options options;
    public final Metadata metadata;
    public final MediaInfo info;

    /**
     * Drops localConfiguration, which the player library's media item keeps as a field.
     */
    public MediaItem(String id, Options options, Object localConfiguration, Metadata metadata, MediaInfo info) {
        this.id = id;
        this.options = options;
        this.metadata = metadata;
        this.info = info;
    }

    public static String keyOf(int field) {
        return Integer.toString(field, 36);
    }

    /** The item's metadata: the values of its bundle. */
    public static final class Metadata {
        public static final Metadata EMPTY = new Metadata(Bundle.EMPTY);
        public static final storage.BundleParser PARSER = Metadata::new;

        public final Bundle values;

        public Metadata(Bundle bundle) {
            values = new Bundle(bundle);
        }
    }

    /** The item's playback options: the values of its bundle. */
    public static final class Options {
        public static final Options EMPTY = new Options(Bundle.EMPTY);

        public final Bundle values;

        public Options(Bundle bundle) {
            values = new Bundle(bundle);
        }
    }

    public static final class OptionsParser {
        public static final storage.OptionsBundleParser PARSER = Options::new;
    }
}
