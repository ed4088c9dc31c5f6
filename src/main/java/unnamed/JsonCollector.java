package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Collects a typed result from the fields of a JSON object that JsonStreamUtils reads.
 */
public interface JsonCollector<T> {
    @NonNull
    T create();

    /** Reads the field whose value the parser is on; false leaves it to be skipped. */
    boolean onField(@NonNull JsonParser parser, @NonNull T result) throws IOException;
}
