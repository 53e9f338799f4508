package model;

import java.nio.charset.Charset;
import java.util.Map;

/** Stand-in (app/util/DispatchHandler.java uses it) for the crash library's report part, encoded as JSON by encoding.Serializers: its named values. */
public final class Segment {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Map<String, Object> values;

    public Segment(Map<String, Object> values) {
        this.values = values;
    }
}
