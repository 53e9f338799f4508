/*
 * Read access to a config and a state held together.
 */
package wallpaper.model;

import app.wallpaper.model.State;
import config.Config;

public interface DataHolder {
    Config getConfig();

    State getState();
}
