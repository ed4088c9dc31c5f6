package unnamed;

/** Sends the search page's events to the app's tracker. */
public final class AnalyticsSender {
    private final Tracker tracker;

    public AnalyticsSender(Tracker tracker) {
        this.tracker = tracker;
    }

    public final void send(UserActionEvent event) {
        this.tracker.log("search", event.values);
    }
}
