package unnamed;

import org.json.JSONObject;

/**
 * A tracked event: its name and its parameters.
 */
public final class Event {
    public final String name;
    public final JSONObject params;

    public Event(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }
}
