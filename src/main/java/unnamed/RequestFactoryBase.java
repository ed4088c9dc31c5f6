package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Makes the API's POST requests, with the session's user and the request's options as parameters.
 */
public class RequestFactoryBase implements ServiceProvider {
    /**
     * A request to the method; a list value is sent as a JSON array of its entries, which are JSON
     * texts.
     */
    public final RequestSpec createRequest(String method, Session session, RequestOptions options) {
        RequestSpec spec = new RequestSpec(HttpMethod.POST, method);
        User user = session.getUser();
        if (AccountUtils.isLoggedIn(user)) {
            spec.param("user_id", user.getId());
        }
        for (Map.Entry<String, Object> option : options.values.entrySet()) {
            Object value = option.getValue();
            if (value instanceof List) {
                StringBuilder array = new StringBuilder("[");
                for (Object entry : (List<?>) value) {
                    array.append(array.length() > 1 ? "," : "").append(entry);
                }
                value = array.append(']').toString();
            }
            spec.param(option.getKey(), value);
        }
        return spec;
    }
}
