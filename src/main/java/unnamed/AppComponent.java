package unnamed;

import android.content.Context;

/**
 * The app-wide objects, created once by the application.
 */
public class AppComponent {
    private final HomeSettings homeSettings;
    private final Tracker eventTracker;
    private final SessionInfo sessionInfo;
    final AppServices services;
    final SessionProvider sessionProvider = new SessionProvider();
    final ExternalLinkOpener linkOpener = new ExternalLinkOpener();
    final PlayerController playerController = new PlayerController();

    public AppComponent(Context context) {
        this.homeSettings = new HomeSettings(context.getSharedPreferences("home", Context.MODE_PRIVATE));
        this.eventTracker = new Tracker();
        this.sessionInfo = new SessionInfo();
        this.services = new AppServices();
    }

    public final HomeSettings getHomeSettings() {
        return this.homeSettings;
    }

    public final Tracker getEventTracker() {
        return this.eventTracker;
    }

    public final SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    /** The user's library (favourites, follows, subscriptions) that the item menus change. */
    final LibraryController libraryController = new LibraryController();

    public final LibraryController getLibraryController() {
        return this.libraryController;
    }
}
