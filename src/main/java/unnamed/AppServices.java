package unnamed;

import deezer.android.app.DZMidlet;

/**
 * The app's long-lived services.
 */
public final class AppServices {
    public final UserState userState = new UserState();
    public final StartupTasks startupTasks = new StartupTasks();
    public final UserPreferences userPreferences = new UserPreferences();
    public final NotificationsLoader notificationsLoader = new NotificationsLoader();
    /** The user's favourites, changed in the app's context. */
    public final ItemActionsMenu favoritesManager = new ItemActionsMenu(DZMidlet.instance);

    /** Tells whether the device is connected and the user not offline. */
    public final ConnectionMonitor getConnectivityChecker() {
        return AppContainer.getConnectionMonitor(DZMidlet.instance);
    }

    public static AppServices getInstance() {
        return DZMidlet.instance.getAppComponent().services;
    }
}
