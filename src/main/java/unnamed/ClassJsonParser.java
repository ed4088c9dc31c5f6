/*
 * Deserializes whatever value a Jackson parser is positioned on into one class fixed at
 * construction, so a typed read can be used where a plain Transformer is expected. Any IOException
 * is rethrown as an IllegalArgumentException that names the target class.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ClassJsonParser<T> implements Transformer {
    @NonNull
    private final Class<T> type;

    public ClassJsonParser(@NonNull Class<T> cls) {
        this.type = cls;
    }

    private T parseValue(JsonParser jsonParser) {
        try {
            return jsonParser.readValueAs(this.type);
        } catch (IOException e) {
            throw new IllegalArgumentException(new StringBuilder("Unable to parse into ").append(this.type).toString(), e);
        }
    }

    @Override
    public final Object transform(Object object) {
        // Input that is not a JsonParser fails here with a ClassCastException.
        return parseValue((JsonParser) object);
    }
}
