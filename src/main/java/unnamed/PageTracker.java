package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a view of the page each time it is shown.
 */
public class PageTracker {
    private final String pagePath;

    public PageTracker(String pagePath) {
        this.pagePath = pagePath;
    }

    /** Logs the views of the handler's page. */
    public PageTracker(SyncHandler.DelegatingHandler handler) {
        this(handler.pageHandler.getPagePath());
    }

    public void track(Activity activity) {
        if (ActivityChecks.isInvalid(activity)) {
            return;
        }
        try {
            AnalyticsProvider.getTracker().logEvent("page_view", new JSONObject().put("page", this.pagePath));
        } catch (JSONException e) {
        }
    }
}
