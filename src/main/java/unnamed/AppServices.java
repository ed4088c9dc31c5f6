package unnamed;

/**
 * The app's long-lived services.
 */
public final class AppServices {
    public final UserState userState = new UserState();
}
