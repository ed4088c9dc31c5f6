/*
 * Dagger factory that builds a UserOffersAccessFetcher from five injected providers. Because the
 * constructor is private, create is the only way to obtain one. Each get call asks every provider
 * again and constructs a new fetcher.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<OfferAccessFetcher> {
    private final OfferAccessModule module;
    private final Provider<CacheStore> configProvider;
    private final Provider<AppComponents> clientProvider;
    private final Provider<RemoteApi> requestSourceProvider;
    private final Provider<RequestRegistry<RequestFactory2>> requestFactoriesProvider;
    private final Provider<LogSink> loggerProvider;

    private ClientFactory(
            OfferAccessModule module,
            Provider<CacheStore> configProvider,
            Provider<AppComponents> clientProvider,
            Provider<RemoteApi> requestSourceProvider,
            Provider<RequestRegistry<RequestFactory2>> requestFactoriesProvider,
            Provider<LogSink> loggerProvider) {
        // These asserts check only when the runtime has assertions enabled; otherwise a null
        // module or provider is stored without complaint.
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
        // The config store is taken before the other values, so its provider runs first on each
        // get.
        CacheStore configStore = configProvider.get();
        // A new expression can't yield null, so this check always passes here. It throws
        // NullPointerException with the given message only when its argument is null.
        return Preconditions.checkNotNull(
                new UserOffersAccessFetcher(
                        clientProvider.get(),
                        requestSourceProvider.get(),
                        requestFactoriesProvider.get(),
                        configStore,
                        loggerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OfferAccessFetcher> create(
            OfferAccessModule module,
            Provider<CacheStore> configProvider,
            Provider<AppComponents> clientProvider,
            Provider<RemoteApi> requestSourceProvider,
            Provider<RequestRegistry<RequestFactory2>> requestFactoriesProvider,
            Provider<LogSink> loggerProvider) {
        return new ClientFactory(module, configProvider, clientProvider, requestSourceProvider, requestFactoriesProvider,
                loggerProvider);
    }
}
