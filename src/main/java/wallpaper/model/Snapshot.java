/*
 * A holder whose final fields pair a config and a state with a timestamp and a source, exposing
 * the first two through the DataHolder getters. No argument is checked for null.
 */
package wallpaper.model;

import app.wallpaper.model.State;
import config.Config;

public class Snapshot implements DataHolder {
    public final Config config;
    public final State state;

    public final long timestamp;
    public final Source source;

    // the two trailing int arguments are accepted but not used
    public Snapshot(long timestamp, Source source, Config config, State state, int i, int j) {
        this.timestamp = timestamp;
        this.source = source;
        this.config = config;
        this.state = state;
    }

    @Override
    public Config getConfig() {
        return this.config;
    }

    @Override
    public State getState() {
        return this.state;
    }
}
