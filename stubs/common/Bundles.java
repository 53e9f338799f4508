package common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import collect.SizedList;
import player.Bundleable;

/** Stand-in (app/util/DispatchHandler.java uses it) for the player library's bundle helpers: one item or a list of items read by a creator. */
public final class Bundles {
    /** The item the creator reads from the bundle, or null without a bundle. */
    public static Bundleable fromBundle(Bundleable.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }

    /** The items the creator reads from the bundles, or the given default without a list. */
    public static List toList(Bundleable.Creator creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) return defaultValue;
        List<Bundleable> items = new ArrayList<>();
        for (Bundle bundle : bundles) items.add(creator.fromBundle(bundle));
        return new SizedList<>(items);
    }
}
