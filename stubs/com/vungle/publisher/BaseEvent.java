package com.vungle.publisher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's BaseEvent, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class BaseEvent {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

    public Object toValue() throws JSONException {
        return toJson();
    }
}
