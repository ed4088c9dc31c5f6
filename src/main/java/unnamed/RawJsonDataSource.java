package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import deezer.android.app.DZMidlet;

/**
 * Data read from a raw JSON resource of the app instead of the API.
 */
public final class RawJsonDataSource {
    private final int resourceId;

    public RawJsonDataSource(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The resource's JSON; a resource that can't be read fails with IllegalStateException. */
    public final JsonNode load() {
        try (InputStream in = DZMidlet.instance.getResources().openRawResource(this.resourceId)) {
            return new ObjectMapper().readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read the raw resource " + this.resourceId, e);
        }
    }
}
