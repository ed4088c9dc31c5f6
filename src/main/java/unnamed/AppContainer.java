package unnamed;

import android.content.Context;

import deezer.android.app.DZMidlet;

/**
 * Reaches the application's component from any context of the app.
 */
public final class AppContainer {
    private AppContainer() {
    }

    public static AppComponent get(Context context) {
        return DZMidlet.from(context).getAppComponent();
    }

    public static AppComponent from(Context context) {
        return get(context);
    }

    /** The session's state as the parts that wait on it read it. */
    public static ConfigProvider getConfigProvider(Context context) {
        return new ConfigProvider();
    }

    public static ConnectionMonitor getConnectionMonitor(Context context) {
        return get(context).getConnectionMonitor();
    }
}
