package unnamed;

import android.net.Uri;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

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

    /** The in-app purchase screen, which shows the purchase. */
    public final InAppPurchaseActivity activity;
    public final PurchaseViewContract view;

    /** The preference key that the API's answer to the purchase is kept under. */
    public final String storageConfig = "in_app_purchase";

    public InAppPurchaseModule(InAppPurchaseActivity activity, PurchaseInfo purchaseInfo) {
        this.activity = activity;
        this.view = activity;
        this.purchaseInfo = purchaseInfo;
    }

    static PurchaseSource provideBillingHelper() {
        return new PurchaseSource();
    }

    static InAppPurchaseTracker provideTracker(EventSource source, Tracker analytics) {
        return new InAppPurchaseTracker(source, analytics);
    }

    static PurchasePresenter providePurchasePresenter(PurchaseInfo purchaseInfo, PurchaseStorage storage, TrialEndPresenter trialEndPresenter, PurchaseSource source, ReloadEvent reload, PurchaseSession session, InAppPurchaseTracker tracker) {
        return new PurchasePresenter(purchaseInfo, storage, trialEndPresenter, source, reload, session, tracker);
    }

    /** The purchase's check: once it is verified, the screen goes home and closes. */
    final TrialEndPresenter provideTrialEndPresenter(AppComponents components, RemoteApi api, PurchaseStorage storage, PurchaseVerifier verifier, PurchaseSource source, PurchaseInfo purchaseInfo) {
        return new TrialEndPresenter(components, api, new TrialEndNavigator(this.activity, new DeepLink(Uri.parse("deezer://www.garlemex.com/home"))), verifier, source, purchaseInfo);
    }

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
