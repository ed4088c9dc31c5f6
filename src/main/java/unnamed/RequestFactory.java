package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * The loaders that read the API's plain answers.
 */
public class RequestFactory {
    /** Reads an answer that is true or false. */
    public final ResponseLoader<Response, Boolean> getBooleanLoader() {
        return new ResponseLoader<>(new Transformer<JsonParser, Boolean>() {
            @Override
            public final Boolean transform(JsonParser parser) {
                try {
                    return parser.nextToken() == JsonToken.VALUE_TRUE;
                } catch (IOException e) {
                    throw new IllegalArgumentException("Not a boolean answer", e);
                }
            }
        });
    }
}
