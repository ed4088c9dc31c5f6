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

    public static PurchaseSource createPurchaseSource() {
        return new PurchaseSource();
    }

    /** The navigator that the feature's screen opens its pages with, from the given context. */
    public static EventLoggerBuilder createEventLogger(android.content.Context context) {
        return EventLoggerBuilder.with(context);
    }

    /** The feature's screen, made from the store's product, the purchases, the reload signal and the navigator. */
    public static Screen createScreen(ProductRepository products, PurchaseSource purchases, ReloadEvent reload, EventLoggerBuilder navigator) {
        return new ProductScreen(products, purchases, reload, navigator);
    }
}
