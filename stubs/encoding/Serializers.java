package encoding;

import java.io.IOException;
import java.io.StringWriter;

import model.Segment;

/** Stand-in (app/util/DispatchHandler.java uses it) for the crash library's report encoder: a report part as JSON text (through the j8.d_2 encoder stand-in). */
public final class Serializers {
    public static final Serializers INSTANCE = new Serializers();

    public String encode(Segment segment) {
        StringWriter writer = new StringWriter();
        try {
            new j8.d_2().a(segment.values, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }
}
