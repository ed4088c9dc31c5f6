/*
 * Builds a DefaultLibraryRepository from four providers: AppComponents, RemoteApi, a raw
 * RequestRegistry and a PercentageProvider. create() only stores the providers after
 * assertion-only checks; all work happens in get(), which pulls one value from each provider and
 * constructs a new repository every time. No instance is cached here.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesLibraryRepositoryFactory implements Factory<LibraryRepository> {
    private static final boolean assertionsDisabled;
    private final ContextModule module;
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RequestRegistry> requestRegistryProvider;
    private final Provider<PercentageProvider> percentageProviderProvider;

    private ProvidesLibraryRepositoryFactory(ContextModule contextModule, Provider<AppComponents> provider, Provider<RemoteApi> provider2, Provider<RequestRegistry> provider3, Provider<PercentageProvider> provider4) {
        if (!assertionsDisabled && contextModule == null) {
            throw new AssertionError();
        }
        module = contextModule;
        // These checks run only with assertions enabled for this class; without them a null
        // provider is stored and fails with NullPointerException at the first get().
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        appComponentsProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        remoteApiProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        requestRegistryProvider = provider3;
        if (!assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        percentageProviderProvider = provider4;
    }

    public static Factory<LibraryRepository> create(ContextModule contextModule, Provider<AppComponents> provider, Provider<RemoteApi> provider2, Provider<RequestRegistry> provider3, Provider<PercentageProvider> provider4) {
        return new ProvidesLibraryRepositoryFactory(contextModule, provider, provider2, provider3, provider4);
    }

    @Override
    public final LibraryRepository get() {
        // Providers are read left to right, so AppComponents is fetched first and
        // PercentageProvider last; each get() of this factory calls each of them once.
        return Preconditions.checkNotNull(new DefaultLibraryRepository(appComponentsProvider.get(), remoteApiProvider.get(), requestRegistryProvider.get(), percentageProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesLibraryRepositoryFactory.class.desiredAssertionStatus();
    }
}
