package com.vungle.publisher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's ViewModel, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ViewModel {
    public EventBus2 eventBus;

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

    public Object toJsonValue() throws JSONException {
        return toJson();
    }

    public abstract static class ViewModelBuilder<Q> {

        protected ViewModel create() {
            return new ViewModel();
        }
    }
}
