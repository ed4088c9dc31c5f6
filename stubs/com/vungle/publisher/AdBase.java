package com.vungle.publisher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's AdBase, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdBase {
    protected String adUrl;

    public String getAdUrl() {
        return adUrl;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("adUrl", adUrl);
        return json;
    }

    public Object toJsonValue() throws JSONException {
        return toJson();
    }
}
