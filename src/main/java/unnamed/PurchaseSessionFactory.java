/*
 * Creates a PurchaseSession from four injected providers: app components, remote API, purchase
 * verifier and purchase info. It passes them in that order to the static
 * InAppPurchaseModule.providePurchaseSession(). Nothing is cached, so each get() resolves all four
 * again, and Dagger's Preconditions.checkNotNull throws a NullPointerException on a null result.
 */
package unnamed;

import javax.inject.Provider;

public final class PurchaseSessionFactory implements InjectionFactory<PurchaseSession> {
    private final InAppPurchaseModule module;
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<PurchaseVerifier> purchaseVerifierProvider;
    private final Provider<PurchaseInfo> purchaseInfoProvider;

    private PurchaseSessionFactory(
            InAppPurchaseModule module,
            Provider<AppComponents> appComponentsProvider,
            Provider<RemoteApi> remoteApiProvider,
            Provider<PurchaseVerifier> purchaseVerifierProvider,
            Provider<PurchaseInfo> purchaseInfoProvider) {
        // These assertions run only when enabled. Otherwise a null provider is stored and fails
        // with a NullPointerException at get().
        assert module != null;
        this.module = module;
        assert appComponentsProvider != null;
        this.appComponentsProvider = appComponentsProvider;
        assert remoteApiProvider != null;
        this.remoteApiProvider = remoteApiProvider;
        assert purchaseVerifierProvider != null;
        this.purchaseVerifierProvider = purchaseVerifierProvider;
        assert purchaseInfoProvider != null;
        this.purchaseInfoProvider = purchaseInfoProvider;
    }

    public static InjectionFactory<PurchaseSession> create(
            InAppPurchaseModule module,
            Provider<AppComponents> appComponentsProvider,
            Provider<RemoteApi> remoteApiProvider,
            Provider<PurchaseVerifier> purchaseVerifierProvider,
            Provider<PurchaseInfo> purchaseInfoProvider) {
        // In InAppPurchaseComponent this receives the same verifier and purchase-info provider
        // objects that TrialEndPresenterFactory gets, so both draw on the same module's providers.
        return new PurchaseSessionFactory(
                module,
                appComponentsProvider,
                remoteApiProvider,
                purchaseVerifierProvider,
                purchaseInfoProvider);
    }

    @Override
    public PurchaseSession get() {
        return dagger.internal.Preconditions.checkNotNull(
                InAppPurchaseModule.providePurchaseSession(
                        appComponentsProvider.get(),
                        remoteApiProvider.get(),
                        purchaseVerifierProvider.get(),
                        purchaseInfoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
