package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Gives the Jackson mapper that the parsers read the API's JSON with; fields that the app doesn't
 * know are skipped.
 */
public class ObjectMapperProvider {
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public final ObjectMapper get() {
        return this.mapper;
    }

    public final ObjectMapper getMapper() {
        return this.mapper;
    }
}
