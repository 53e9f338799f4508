/* Stand-in for the ad SDK's SCAR adapter layer, which no registry serves (see README): only what ScarAdapter uses. */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** The SDK's cache of collected ad signals by placement, known here by its obfuscated name: the most recent entries, up to its size. */
public final class t_2 {
  public final Map<String, Object> b;

  public t_2(final int size) {
    b = new LinkedHashMap<String, Object>() {
      @Override
      protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        return size() > size;
      }
    };
  }
}
