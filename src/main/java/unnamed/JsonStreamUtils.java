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

    /** The typed result that the collector made of the object at the parser's start. */
    public static <T> T readObject(JsonParser parser, final unnamed.JsonCollector<T> collector) throws IOException {
        return (T) readObject(parser, new JsonCollector<T>() {
            @NonNull
            @Override
            public Object newResult() {
                return collector.create();
            }

            @Override
            public boolean handleField(@NonNull JsonParser parser, @NonNull Object result) throws IOException {
                return collector.onField(parser, (T) result);
            }
        });
    }

    /** Hands each object of the array that the parser is on to the handler; others are skipped. */
    public static void readArray(JsonParser parser, JsonObjectHandler handler) throws IOException {
        if (parser.getCurrentToken() != JsonToken.START_ARRAY) {
            throw new IOException("Expected an array at " + parser.getCurrentLocation());
        }
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            if (parser.getCurrentToken() != JsonToken.START_OBJECT || !handler.handle(parser)) {
                parser.skipChildren();
            }
        }
    }
}
