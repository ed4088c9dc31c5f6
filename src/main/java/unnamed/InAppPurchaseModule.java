package unnamed;

/**
 * The module of the in-app purchase graph: the purchase events go to the app's tracker, from the
 * purchase screen's event source.
 */
public final class InAppPurchaseModule {
    static Tracker provideAnalytics() {
        return AnalyticsProvider.getTracker();
    }

    static EventSource provideEventSource() {
        return new EventSource();
    }

    static ReloadEvent provideReload() {
        return new ReloadEvent();
    }

    /** The purchase that the in-app purchase screen makes. */
    public PurchaseInfo purchaseInfo;

    static PurchaseSession providePurchaseSession(AppComponents components, RemoteApi api, PurchaseVerifier verifier, PurchaseInfo purchaseInfo) {
        return new PurchaseSession(components, api, verifier, purchaseInfo);
    }

    static PurchaseVerifier provideVerifier() {
        return new PurchaseVerifier();
    }

    static PurchaseViewModel provideViewModel(PurchaseViewContract view, PurchasePresenter presenter) {
        return new PurchaseViewModel(view, presenter);
    }
}
