package unnamed;

import android.content.Context;

/**
 * The app-wide component, as the screens' and features' components see their parent: each method
 * hands out one object of the app's graph.
 */
public interface AppComponent2 {
    AppComponent appComponent();

    Context context();

    Preferences preferences();

    ConnectionMonitor connectionMonitor();

    AppComponents appComponents();

    RemoteApi remoteApi();

    UserSettings libraryState();
    ObjectMapperProvider objectMapperProvider();

    PercentageProvider userProvider();

    PreferencesProvider preferencesProvider();

    SessionStore playerSettings();

    AnalyticsSender settingsBridge();

    PercentageProvider percentageProvider();

    EventBus2 eventBus();

    /** The navigator that opens the app's screens. */
    Navigator settings();

    Player player();

    AlarmHelper alarmHelper();

    /** Where the errors that the app carries on from are reported. */
    ErrorReporter getErrorReporter();

    /** The id of the logged-in user's account. */
    String getAccountId();
}
