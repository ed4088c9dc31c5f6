/*
 * Stand-in for Facebook Audience Network's JSON helper (the ad SDK can't be had here): a map as a
 * JSON object's text.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Map map) {
        return new JSONObject(map).toString();
    }
}
