package unnamed;

import deezer.android.app.DZMidlet;

/**
 * Static access to the application component's analytics and services.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static AppComponent getComponent() {
        return DZMidlet.instance.getAppComponent();
    }

    public static Tracker getTracker() {
        return DZMidlet.instance.getAppComponent().getEventTracker();
    }

    public static AppServices getServices() {
        return DZMidlet.instance.getAppComponent().services;
    }

    public static Config getConfig() {
        return DZMidlet.instance.getAppComponent().getConfig();
    }

    /** The session that the app's requests are made in. */
    public static Session getSession() {
        return Session.stored();
    }

    public static StatsLogger getStatsLogger() {
        return DZMidlet.instance.getAppComponent().getStatsLogger();
    }

    /** The content sources of the media browser's menus. */
    public static MediaSources get() {
        return DZMidlet.instance.getAppComponent().mediaSources;
    }

    public static Tracker getInstance() {
        return getTracker();
    }

    /** The client that sends the app's requests to its API. */
    public static ApiClient getApiClient() {
        return new ApiClient(DZMidlet.instance.components.requestManager);
    }
}
