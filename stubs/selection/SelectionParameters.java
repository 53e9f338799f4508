package selection;

import android.os.Bundle;

import player.Bundleable;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's track selection parameters (kind 16): the values of their bundle. */
public final class SelectionParameters implements Bundleable {
    public static final SelectionParameters DEFAULT = new SelectionParameters(new Builder(Bundle.EMPTY));
    public final Bundle values;

    public SelectionParameters(Builder builder) {
        values = new Bundle(builder.values);
    }

    public static final class Builder {
        private final Bundle values;

        public Builder(Bundle bundle) {
            values = bundle;
        }
    }
}
