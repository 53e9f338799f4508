package player;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import collect.SizedList;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's timeline pieces: windows, periods and their order (Selection, kind 7). */
public final class Tracks {
    public static String keyOf(int field) {
        return Integer.toString(field, 36);
    }

    /** The items the creator reads from the bundles; none without a list. */
    public static List select(Bundleable.Creator creator, List<Bundle> bundles) {
        List<Bundleable> items = new ArrayList<>();
        if (bundles != null) for (Bundle bundle : bundles) items.add(creator.fromBundle(bundle));
        return new SizedList<>(items);
    }

    /**
     * Window and Period each keep a copy of their bundle, where the player library's window and
     * period read typed fields from it.
     */
    public static final class Window implements Bundleable {
        public static final Bundleable.Creator CREATOR = Window::new;
        public final Bundle values;

        public Window(Bundle bundle) {
            values = new Bundle(bundle);
        }
    }

    public static final class Period implements Bundleable {
        public static final Bundleable.Creator CREATOR = Period::new;
        public final Bundle values;

        public Period(Bundle bundle) {
            values = new Bundle(bundle);
        }
    }

    public static final class Selection implements Bundleable {
        public final List windows;
        public final List periods;
        public final int[] order;

        public Selection(List windows, List periods, int[] order) {
            this.windows = windows;
            this.periods = periods;
            this.order = order;
        }
    }
}
