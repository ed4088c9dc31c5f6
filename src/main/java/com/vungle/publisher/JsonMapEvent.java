package com.vungle.publisher;

import java.util.Map;

import org.json.JSONObject;

/**
 * Event whose JSON form is built from a map of string values.
 */
final class JsonMapEvent extends BaseEvent {
    /**
     * Values which should be posted by {@link #toJson}
     */
    protected Map<String, String> values;

    /**
     * @return JSON object of {@link #values}, or null if there are none
     */
    @Override
    public final JSONObject toJson() {
        // Empty and null maps both give null, so callers must handle a missing JSON object.
        final JSONObject jsonObject;
        if (values == null || values.isEmpty()) {
            jsonObject = null;
        } else {
            // The object is built from the map's entries as they stand when this is called.
            jsonObject = new JSONObject(values);
        }
        return jsonObject;
    }

    /**
     * @return {@link #toJson}
     */
    @Override
    public final Object toValue() {
        return toJson();
    }
}
