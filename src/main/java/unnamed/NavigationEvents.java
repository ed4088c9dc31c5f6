/*
 * Builds navigation analytics events as JSON and logs them under the name navigation. For example,
 * trackNavigation("s") logs {"event":"onBlur","properties":{"id":"s"}}. A JSONException is
 * swallowed, so that event is dropped silently.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class NavigationEvents {
    private static final JSONObject blurEvent() throws JSONException {
        return new JSONObject().put("event", "onBlur");
    }

    public static final void trackNavigation(String step) {
        try {
            AnalyticsProvider.getInstance().logEvent(
                "navigation", blurEvent().put("properties", new JSONObject().put("id", step)));
        } catch (JSONException e) {
        }
    }

    public static final void trackNavigationWithMessage(String step, String message) {
        try {
            AnalyticsProvider.getInstance().logEvent(
                "navigation", blurEvent().put("properties", new JSONObject().put("id", step).put("message", message)));
        } catch (JSONException e) {
        }
    }
}
