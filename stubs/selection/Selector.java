package selection;

import android.os.Bundle;

import player.Bundleable;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's track selector and its parameters (kind 15): the values of their bundle. */
public final class Selector {
    public static final class Parameters implements Bundleable {
        public static final Parameters DEFAULT = new Parameters(Bundle.EMPTY);
        public final Bundle values;

        Parameters(Bundle values) {
            this.values = new Bundle(values);
        }
    }

    public static final class ParametersBuilder {
        private final Bundle values;

        public ParametersBuilder(Bundle bundle, Object unused) {
            values = bundle;
        }

        public Parameters build() {
            return new Parameters(values);
        }
    }
}
