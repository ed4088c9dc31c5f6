/*
 * Sends click events to the app tracker. Each call builds a JSON object with the event onClick and
 * a properties object holding the given id, plus a type for the typed variant, and sends it on the
 * navigation or notification channel. A JSON failure is logged and the event is dropped.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsTracker {

    private static final String TAG = NotificationsTracker.class.getSimpleName();

    private static JSONObject createBaseEvent() throws JSONException {
        return new JSONObject().put("event", "onClick");
    }

    public static void trackNavigation(String notificationType) {
        try {
            AppConfig.getTracker().track("navigation", createBaseEvent().put("properties", new JSONObject().put("id", notificationType)));
        } catch (JSONException e) {
            Log2.jsonFailure();
        }
    }

    public static void trackNavigationWithType(String notificationType, String type) {
        try {
            AppConfig.getTracker().track("navigation",
                    createBaseEvent()
                            .put("properties", new JSONObject()
                                    .put("id", notificationType)
                                    .put("type", type)));
        } catch (JSONException e) {
            Log2.jsonFailure();
        }
    }

    public static void trackNotification(String notificationType) {
        try {
            AppConfig.getTracker().track("notification", createBaseEvent().put("properties", new JSONObject().put("id", notificationType)));
        } catch (JSONException e) {
            Log2.jsonFailure();
        }
    }

    /**
     * A tab bar navigation is a typed navigation event with the type tab_bar.
     */
    public static void trackTabBarNavigation(String notificationType) {
        trackNavigationWithType(notificationType, "tab_bar");
    }
}
