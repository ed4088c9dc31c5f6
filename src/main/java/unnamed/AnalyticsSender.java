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

    /** Sends an event of the given name, with its parameters as key, value, key, value... */
    public final void send(String name, String[] keyValues) {
        this.tracker.log(name, keyValues);
    }
}
