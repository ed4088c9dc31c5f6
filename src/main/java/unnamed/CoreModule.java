package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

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

    /** The string that the graph hands on, once the log sink has recorded it. */
    static String provideString(String value, LogSink logSink) {
        logSink.debug("%s", value);
        return value;
    }

    /** The shared preferences with the int that they are kept under. */
    static CachedPreferences provideCachedPreferences(int value, SharedPreferences preferences) {
        return new CachedPreferences(value, preferences);
    }

    /** The app's image loader: Glide's, for the application context. */
    static RequestManager provideImageLoader(AppComponent appComponent) {
        return Glide.with(appComponent.context());
    }

    /** The covers, as the app's cache, image loader and preferences keep them. */
    static CoverRepository provideCoverRepository(CoverCache coverCache, RequestManager imageLoader, Preferences preferences) {
        return new CoverRepository(coverCache, imageLoader, preferences);
    }

    /** The helper of the sync database (synchro_info.db). */
    static SynchroDatabaseHelper provideDatabaseHelper(Context context) {
        return new SynchroDatabaseHelper(context);
    }

    /** The offline store of the sync database, with the quality that its tracks download at. */
    static DataRepository provideDataRepository(Context context, StreamingQualityChooser qualityChooser) {
        return new DataRepository(context, qualityChooser);
    }
}
