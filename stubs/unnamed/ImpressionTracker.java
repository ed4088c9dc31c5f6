/*
 * Stand-in for Facebook Audience Network's impression logger (the ad SDK can't be had here): what
 * an impression of a native ad is told with (its view, type, extras), and the impressions it logged.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public class ImpressionTracker {
    public View adView;
    public Object typeInfo;
    public boolean nhsEnabled;
    public boolean hasCallback;
    public Map<String, String> extras;
    private int impressions;

    /** Logs an impression of the ad's view, once it is shown. */
    public void trackImpression() {
        if (this.adView != null && this.adView.isShown()) {
            this.impressions++;
        }
    }

    public int getImpressions() {
        return this.impressions;
    }
}
