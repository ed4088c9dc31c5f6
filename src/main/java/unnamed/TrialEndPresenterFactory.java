/*
 * Creates a TrialEndPresenter from six injected providers: app components, remote API, storage,
 * verifier, billing source and purchase info. It passes them to module.provideTrialEndPresenter(),
 * an instance method on the stored module, unlike the static module calls used by most sibling
 * factories. Nothing is cached, so each get() builds from fresh inputs, and in
 * InAppPurchaseComponent the storage provider makes a new PurchaseStorage each time.
 */
package unnamed;

import javax.inject.Provider;

public final class TrialEndPresenterFactory implements InjectionFactory<TrialEndPresenter> {
    private final InAppPurchaseModule module;
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<PurchaseStorage> storageProvider;
    private final Provider<PurchaseVerifier> verifierProvider;
    private final Provider<PurchaseSource> billingHelperProvider;
    private final Provider<PurchaseInfo> purchaseInfoProvider;

    private TrialEndPresenterFactory(
            InAppPurchaseModule module,
            Provider<AppComponents> appComponentsProvider,
            Provider<RemoteApi> remoteApiProvider,
            Provider<PurchaseStorage> storageProvider,
            Provider<PurchaseVerifier> verifierProvider,
            Provider<PurchaseSource> billingHelperProvider,
            Provider<PurchaseInfo> purchaseInfoProvider) {
        // These assertions are checked only when assertions are enabled. Without them a null
        // provider is stored and throws a NullPointerException at get().
        assert module != null;
        this.module = module;
        assert appComponentsProvider != null;
        this.appComponentsProvider = appComponentsProvider;
        assert remoteApiProvider != null;
        this.remoteApiProvider = remoteApiProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert verifierProvider != null;
        this.verifierProvider = verifierProvider;
        assert billingHelperProvider != null;
        this.billingHelperProvider = billingHelperProvider;
        assert purchaseInfoProvider != null;
        this.purchaseInfoProvider = purchaseInfoProvider;
    }

    public static InjectionFactory<TrialEndPresenter> create(
            InAppPurchaseModule module,
            Provider<AppComponents> appComponentsProvider,
            Provider<RemoteApi> remoteApiProvider,
            Provider<PurchaseStorage> storageProvider,
            Provider<PurchaseVerifier> verifierProvider,
            Provider<PurchaseSource> billingHelperProvider,
            Provider<PurchaseInfo> purchaseInfoProvider) {
        // The constructor is private, so this static method is the only way to build the factory.
        return new TrialEndPresenterFactory(
                module,
                appComponentsProvider,
                remoteApiProvider,
                storageProvider,
                verifierProvider,
                billingHelperProvider,
                purchaseInfoProvider);
    }

    @Override
    public TrialEndPresenter get() {
        // The inputs are resolved in argument order. The call goes to the module passed to
        // create(), so its instance state affects the presenter returned.
        return Preconditions.checkNotNull(
                module.provideTrialEndPresenter(
                        appComponentsProvider.get(),
                        remoteApiProvider.get(),
                        storageProvider.get(),
                        verifierProvider.get(),
                        billingHelperProvider.get(),
                        purchaseInfoProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
