package f3;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Stand-in for the upload library's response parser that e3/CallbackDispatcher.java calls on a 200 body. */
public abstract class s_2 {
    /** Reads the JSON object of a response; its nextRequestWaitMillis (number or string) is the wait, 0 if absent. */
    public static s_2 a(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        long waitMillis = 0L;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (e3.JsonNameReader.nextName(jsonReader).equals("nextRequestWaitMillis")) {
                waitMillis = jsonReader.peek() == android.util.JsonToken.STRING
                        ? Long.parseLong(jsonReader.nextString()) : jsonReader.nextLong();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new m_2(waitMillis);
    }
}
