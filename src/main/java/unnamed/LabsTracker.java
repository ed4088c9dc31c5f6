package unnamed;

/**
 * The labs screen's tracker: it reports through the app's analytics sender.
 */
public final class LabsTracker {
    final AnalyticsSender analyticsSender;

    public LabsTracker(AnalyticsSender analyticsSender) {
        this.analyticsSender = analyticsSender;
    }
}
