package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads a JSON object field by field from a stream, handing each field to a collector.
 */
public final class JsonStreamUtils {
    /** Collects a result from the fields of an object; a field that it doesn't handle is skipped. */
    public abstract static class JsonCollector<T> {
        @NonNull
        public abstract Object newResult();

        /** Reads the field whose value the parser is on; false leaves it to be skipped. */
        public abstract boolean handleField(@NonNull JsonParser parser, @NonNull Object result) throws IOException;
    }

    private JsonStreamUtils() {
    }

    /** The result that the collector made of the object at the parser's start. */
    public static Object readObject(JsonParser parser, JsonCollector<?> collector) throws IOException {
        Object result = collector.newResult();
        if (parser.nextToken() != JsonToken.START_OBJECT) {
            throw new IOException("Expected an object at " + parser.getCurrentLocation());
        }
        while (parser.nextToken() == JsonToken.FIELD_NAME) {
            parser.nextToken();
            if (!collector.handleField(parser, result)) {
                parser.skipChildren();
            }
        }
        return result;
    }
}
