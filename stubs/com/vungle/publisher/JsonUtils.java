package com.vungle.publisher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's JsonUtils, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONArray toJsonArray(BaseEvent[] events) throws JSONException {
        if (events == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (BaseEvent event : events) {
            array.put(event == null ? JSONObject.NULL : event.toValue());
        }
        return array;
    }
}
