package unnamed;

/**
 * The module of the in-app purchase graph: the purchase events go to the app's tracker, from the
 * purchase screen's event source.
 */
public final class InAppPurchaseModule {
    static Tracker provideAnalytics() {
        return AnalyticsProvider.getTracker();
    }

    static EventSource provideEventSource() {
        return new EventSource();
    }

    static ReloadEvent provideReload() {
        return new ReloadEvent();
    }
}
