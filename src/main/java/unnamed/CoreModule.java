package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import deezer.android.app.DZMidlet;

/**
 * The app-wide module: the application context and the objects that the app component builds from
 * it.
 */
public final class CoreModule {
    final Context context;

    public CoreModule(Context context) {
        this.context = context.getApplicationContext();
    }

    static AppComponent provideAppComponent() {
        return DZMidlet.instance.getAppComponent();
    }

    static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static Preferences providePreferences() {
        return Preferences.getInstance();
    }

    static ConnectionMonitor provideConnectionMonitor(Context context) {
        return new ConnectionMonitor(context);
    }

    /** The app's API server, as the settings name it. */
    static RemoteApi provideRemoteApi() {
        return new RemoteApi(AppConfig.getBaseUrl());
    }

    /** The app's formatted log. */
    static LogSink provideLogSink() {
        return new FormattedLogSink();
    }

    /** The app's cover cache, as the app component holds it. */
    static CoverCache provideCoverCache(AppComponent appComponent) {
        return appComponent.coverCache;
    }
}
