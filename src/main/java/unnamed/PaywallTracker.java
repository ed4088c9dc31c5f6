package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Logs the paywall's events with the app's analytics tracker, under their category. */
public final class PaywallTracker {
    private final Tracker tracker;
    private final long appVersionCode;

    public PaywallTracker(Tracker tracker, long appVersionCode) {
        this.tracker = tracker;
        this.appVersionCode = appVersionCode;
    }

    public final void track(TrackingEvent event) {
        try {
            this.tracker.logEvent(event.getCategory(), new JSONObject(event.getPayload(this.appVersionCode)));
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }
}
