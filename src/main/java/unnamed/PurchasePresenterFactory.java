/*
 * Produces the PurchasePresenter from seven injected providers. get() resolves each one once, in
 * this order: purchase info, storage, trial-end presenter, billing source, reload signal, session
 * and tracker. It passes the results to the static InAppPurchaseModule.providePurchasePresenter().
 * The factory caches nothing itself, but InAppPurchaseComponent wraps it in DoubleCheck, so there
 * its get() runs at most once per component.
 */
package unnamed;

import javax.inject.Provider;

public final class PurchasePresenterFactory implements InjectionFactory<PurchasePresenter> {
    private final InAppPurchaseModule module;
    private final Provider<PurchaseInfo> purchaseInfoProvider;
    private final Provider<PurchaseStorage> dbHelperProvider;
    private final Provider<TrialEndPresenter> provideTrialEndPresenterProvider;
    private final Provider<PurchaseSource> billingHelperProvider;
    private final Provider<ReloadEvent> reloadEventProvider;
    private final Provider<PurchaseSession> purchaseSessionProvider;
    private final Provider<InAppPurchaseTracker> trackerProvider;

    private PurchasePresenterFactory(
            InAppPurchaseModule module,
            Provider<PurchaseInfo> purchaseInfoProvider,
            Provider<PurchaseStorage> dbHelperProvider,
            Provider<TrialEndPresenter> provideTrialEndPresenterProvider,
            Provider<PurchaseSource> billingHelperProvider,
            Provider<ReloadEvent> reloadEventProvider,
            Provider<PurchaseSession> purchaseSessionProvider,
            Provider<InAppPurchaseTracker> trackerProvider) {

        // Assertions are checked only when enabled. Without them, a null provider is kept and the
        // NullPointerException appears later, in get().
        assert module != null;
        this.module = module;
        assert purchaseInfoProvider != null;
        this.purchaseInfoProvider = purchaseInfoProvider;
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
        assert provideTrialEndPresenterProvider != null;
        this.provideTrialEndPresenterProvider = provideTrialEndPresenterProvider;
        assert billingHelperProvider != null;
        this.billingHelperProvider = billingHelperProvider;
        assert reloadEventProvider != null;
        this.reloadEventProvider = reloadEventProvider;
        assert purchaseSessionProvider != null;
        this.purchaseSessionProvider = purchaseSessionProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static InjectionFactory<PurchasePresenter> create(
            InAppPurchaseModule module,
            Provider<PurchaseInfo> purchaseInfoProvider,
            Provider<PurchaseStorage> dbHelperProvider,
            Provider<TrialEndPresenter> provideTrialEndPresenterProvider,
            Provider<PurchaseSource> billingHelperProvider,
            Provider<ReloadEvent> reloadEventProvider,
            Provider<PurchaseSession> purchaseSessionProvider,
            Provider<InAppPurchaseTracker> trackerProvider) {
        // The constructor is private, so this static method is the only way to create the factory.
        return new PurchasePresenterFactory(
                module,
                purchaseInfoProvider,
                dbHelperProvider,
                provideTrialEndPresenterProvider,
                billingHelperProvider,
                reloadEventProvider,
                purchaseSessionProvider,
                trackerProvider);
    }

    @Override
    public PurchasePresenter get() {
        // Each input comes from its own provider. In InAppPurchaseComponent, resolving the
        // trial-end presenter resolves storage, verifier, billing and purchase info a second time,
        // so that presenter holds a different PurchaseStorage from the one passed here.
        return Preconditions.checkNotNull(
                InAppPurchaseModule.providePurchasePresenter(
                        purchaseInfoProvider.get(),
                        dbHelperProvider.get(),
                        provideTrialEndPresenterProvider.get(),
                        billingHelperProvider.get(),
                        reloadEventProvider.get(),
                        purchaseSessionProvider.get(),
                        trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
