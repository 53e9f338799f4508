package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in (app/util/DispatchHandler.java uses it) for the crash library's JSON reading: a reader type and a plain reader of any value into maps and lists. */
public final class Json {
    public static final Json SCHEMA = new Json();

    public interface Reader {
        Object read(JsonReader reader) throws IOException;
    }

    /** The next value: objects as maps, arrays as lists, numbers as Long or Double. */
    public static Object readFromJson(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) map.put(e3.JsonNameReader.nextName(reader), readFromJson(reader));
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) list.add(readFromJson(reader));
                reader.endArray();
                return list;
            case NUMBER:
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
