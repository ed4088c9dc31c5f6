package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<OfferAccessFetcher> {
    private final ClientModule module;
    private final Provider<ConfigStore> configProvider;
    private final Provider<OnboardingViewHolder> clientProvider;
    private final Provider<ConfigProvider2> requestSourceProvider;
    private final Provider<RequestRegistry<RequestFactory2>> requestFactoriesProvider;
    private final Provider<Logger2> loggerProvider;

    private ClientFactory(
            ClientModule module,
            Provider<ConfigStore> configProvider,
            Provider<OnboardingViewHolder> clientProvider,
            Provider<ConfigProvider2> requestSourceProvider,
            Provider<RequestRegistry<RequestFactory2>> requestFactoriesProvider,
            Provider<Logger2> loggerProvider) {
        // Asserts only run when assertions are enabled; otherwise a null provider fails later,
        // inside get().
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert requestSourceProvider != null;
        this.requestSourceProvider = requestSourceProvider;
        assert requestFactoriesProvider != null;
        this.requestFactoriesProvider = requestFactoriesProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final OfferAccessFetcher get() {
        // The config store is taken before the other providers, so its provider runs first.
        ConfigStore configStore = configProvider.get();
        return Preconditions.checkNotNull(
                new UserOffersAccessFetcher(
                        clientProvider.get(),
                        requestSourceProvider.get(),
                        requestFactoriesProvider.get(),
                        configStore,
                        loggerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used in place of the private constructor; it keeps the module reference
     * but get() never reads it.
     */
    public static Factory<OfferAccessFetcher> create(
            ClientModule module,
            Provider<ConfigStore> configProvider,
            Provider<OnboardingViewHolder> clientProvider,
            Provider<ConfigProvider2> requestSourceProvider,
            Provider<RequestRegistry<RequestFactory2>> requestFactoriesProvider,
            Provider<Logger2> loggerProvider) {
        return new ClientFactory(module, configProvider, clientProvider, requestSourceProvider, requestFactoriesProvider,
                loggerProvider);
    }
}
