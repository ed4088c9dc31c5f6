package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values that a request of the API carries.
 */
public final class RequestOptions {
    final Map<String, Object> values;

    RequestOptions(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static final class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public final Builder add(String name, Object value) {
            this.values.put(name, value);
            return this;
        }

        public final RequestOptions build() {
            return new RequestOptions(new LinkedHashMap<>(this.values));
        }
    }
}
