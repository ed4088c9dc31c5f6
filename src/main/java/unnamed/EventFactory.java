package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the events that carry the session they happen in.
 */
public final class EventFactory {
    private EventFactory() {
    }

    public static Event create(SessionInfo sessionInfo, String name) {
        JSONObject params = new JSONObject();
        try {
            params.put("session_id", sessionInfo.sessionId);
            params.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return new Event(name, params);
    }
}
