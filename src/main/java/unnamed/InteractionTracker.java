/*
 * Logs a mob_interaction analytics event whenever the app changes between foreground and
 * background. Creating an instance already logs a foreground event.
 */
package unnamed;

/**
 * Tracker reporting the application interaction to the foreground/background.
 */
public final class InteractionTracker implements AppStateTracker {

    public InteractionTracker() {
        AnalyticsProvider.getTracker().log("mob_interaction", new String[] {"event", "foreground"});
    }

    public void setForeground(final boolean isForeground) {
        AnalyticsProvider.getTracker().log("mob_interaction", new String[] {"event", isForeground ? "foreground" : "background"});
    }
}
