package unnamed;

/**
 * The app module of the feature components: its providers hand on the app component's objects.
 */
public final class AppModule {

    public static ReloadEvent createReloadEvent() {
        return new ReloadEvent();
    }

    /** The purchase that the feature's screen offers. */
    public PurchaseInfo config;
}
