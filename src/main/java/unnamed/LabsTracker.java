package unnamed;

/**
 * The labs screen's tracker: it reports through the app's analytics sender.
 */
public final class LabsTracker {
    final AnalyticsSender analyticsSender;

    public LabsTracker(AnalyticsSender analyticsSender) {
        this.analyticsSender = analyticsSender;
    }

    /** Reports that the user turned the labs feature on or off. */
    public final void trackFeatureToggled(OfflineFeature feature, boolean enabled) {
        this.analyticsSender.send("labs", new String[] {"feature", feature.key, "enabled", String.valueOf(enabled)});
    }

    /** Reports the user's action on a labs feature (a category, an action and a label). */
    public final void trackEvent(String category, String action, String label) {
        this.analyticsSender.send(category, new String[] {"action", action, "label", label});
    }
}
