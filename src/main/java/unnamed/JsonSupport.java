package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The app's JSON support.
 */
public final class JsonSupport {
    private JsonSupport() {
    }

    /** The Jackson mappers that the app reads its answers with. */
    public static final class JsonMappers {
        private JsonMappers() {
        }

        /** The mapper of the content parsers: fields that the app doesn't know are skipped. */
        public static ObjectMapper getObjectMapper() {
            return ContentApi.MAPPERS.get();
        }
    }
}
