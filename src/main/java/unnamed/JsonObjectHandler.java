package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Reads one object of a JSON array that JsonStreamUtils reads; false leaves the object to be skipped.
 */
public interface JsonObjectHandler {
    boolean handle(@NonNull JsonParser parser) throws IOException;
}
