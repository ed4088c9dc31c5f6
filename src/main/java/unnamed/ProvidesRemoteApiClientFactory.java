/*
 * Creates a RemoteApiClient from the RemoteApi and AppComponents providers on each get();
 * construction stores the providers after assertion-only null checks and nothing is cached.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesRemoteApiClientFactory implements Factory<RemoteApiClient> {
    private static final boolean assertionsDisabled;
    private final ContextModule module;
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;

    private ProvidesRemoteApiClientFactory(ContextModule contextModule, Provider<AppComponents> provider, Provider<RemoteApi> provider2) {
        if (!assertionsDisabled && contextModule == null) {
            throw new AssertionError();
        }
        module = contextModule;
        // With assertions off a null provider is accepted here and throws NullPointerException at
        // get().
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        appComponentsProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        remoteApiProvider = provider2;
    }

    public static Factory<RemoteApiClient> create(ContextModule contextModule, Provider<AppComponents> provider, Provider<RemoteApi> provider2) {
        return new ProvidesRemoteApiClientFactory(contextModule, provider, provider2);
    }

    @Override
    public final RemoteApiClient get() {
        // AppComponents is fetched before RemoteApi, the reverse of the constructor's argument
        // order, because it is read into a local first.
        AppComponents appComponents = this.appComponentsProvider.get();
        // Each call yields a new client over the current provider values.
        return Preconditions.checkNotNull(new RemoteApiClient(this.remoteApiProvider.get(), appComponents), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesRemoteApiClientFactory.class.desiredAssertionStatus();
    }
}
