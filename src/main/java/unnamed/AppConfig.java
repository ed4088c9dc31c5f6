package unnamed;

import android.net.Uri;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

/**
 * The app's configuration, from its settings.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /** The base URL of the app's API server. */
    public static String getBaseUrl() {
        return DZMidlet.instance.getString(R.string.api_base_url);
    }

    /** The base URL of the app's image host, where covers are read. */
    public static String getImageBaseUrl() {
        return DZMidlet.instance.getString(R.string.image_base_url);
    }

    /** The app's analytics tracker. */
    public static Tracker getTracker() {
        return AnalyticsProvider.getTracker();
    }

    /** The app's long-lived services. */
    public static AppServices getServices() {
        return DZMidlet.instance.getAppComponent().services;
    }

    private static AppConfig instance;
    private final DZMidlet app = DZMidlet.instance;
    /** The app's alarm helper, shared: it keeps the alarm manager once it was asked for. */
    public final AlarmHelper alarmHelper = new AlarmHelper(this.app);

    /** One for the running application: a new application gets its own. */
    public static synchronized AppConfig getInstance() {
        if (instance == null || instance.app != DZMidlet.instance) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** The URL of a track's audio at a quality, on the app's server. */
    public final String buildUrl(ContentItem track, int quality) {
        return Uri.parse(getBaseUrl()).buildUpon().appendEncodedPath("media").appendPath(track.getId())
                .appendPath(Integer.toString(quality)).build().toString();
    }
}
