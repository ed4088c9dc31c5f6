package unnamed;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Maps the JSON content of a published payload to a live message and back.
 */
public final class PayloadMapper {
    private final ObjectMapper mapper;

    public PayloadMapper(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    /** The message, or null when the content is no live message. */
    @Nullable
    public final ParcelableLiveMessage map(String content) {
        try {
            return this.mapper.readValue(content, ParcelableLiveMessage.class);
        } catch (IOException e) {
            AppLog.warn();
            return null;
        }
    }

    public final String toContent(ParcelableLiveMessage message) {
        try {
            return this.mapper.writeValueAsString(message);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to write " + message, e);
        }
    }
}
