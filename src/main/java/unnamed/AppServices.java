package unnamed;

/**
 * The app's long-lived services.
 */
public final class AppServices {
    public final UserState userState = new UserState();
    public final NotificationsLoader notificationsLoader = new NotificationsLoader();
}
