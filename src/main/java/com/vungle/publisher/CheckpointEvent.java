/*
 * Event that serializes a checkpoint value and a list of URLs on top of the fields BaseEvent
 * writes. toValue hands back the same JSON object that toJson builds.
 */
package com.vungle.publisher;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckpointEvent extends BaseEvent {

    public Float checkpoint;
    public List<String> urls;

    protected CheckpointEvent() {}

    /**
     * @return JSON representation of this item
     */
    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = super.toJson();
        // putOpt skips a key whose value is null, so an unset checkpoint or urls is left out
        // rather than written.
        jsonObject.putOpt("checkpoint", checkpoint);
        jsonObject.putOpt("urls", urls);
        return jsonObject;
    }

    /**
     * @return {@link #toJson}
     */
    @Override
    public final Object toValue() throws JSONException {
        return toJson();
    }
}
