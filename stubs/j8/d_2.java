package j8;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Stand-in for the encoders library's JSON encoder that e3/CallbackDispatcher.java writes a request body with: maps, lists,
 * numbers, booleans, strings and null; a request body is written as its entries. Anything else throws h8.c_2.
 */
public final class d_2 implements h8.a_2 {
    public void a(Object value, Writer writer) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(writer);
        write(jsonWriter, value);
        jsonWriter.flush();
    }

    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value instanceof f3.o_2) {
            write(writer, ((f3.o_2) value).a);
        } else if (value == null) {
            writer.nullValue();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(entry.getKey()));
                write(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else {
            throw new h8.c_2("Couldn't find encoder for type " + value.getClass().getName());
        }
    }
}
