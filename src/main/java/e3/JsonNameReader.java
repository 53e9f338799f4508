/*
 * Reads the next property name from a JsonReader and fails with NullPointerException instead of
 * returning null.
 */
package e3;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class JsonNameReader {
    public static String nextName(JsonReader jsonReader) throws IOException
    {
        final String nextName = jsonReader.nextName();
        Objects.requireNonNull(nextName);
        return nextName;
    }
}
