package unnamed;

import javax.inject.Provider;

/**
 * The subcomponent of the app's graph that makes the API client from the parent's AppComponents
 * and RemoteApi.
 */
public final class SubComponent {
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RemoteApiClient> remoteApiClientProvider;

    public SubComponent(SubComponentModule module, ContextModule contextModule) {
        this.appComponentsProvider = new SubComponentAppComponentsProvider(this, module);
        this.remoteApiProvider = new SubComponentRemoteApiProvider(this, module);
        this.percentageProviderProvider = new SubComponentPercentageProvider(this, module);
        this.remoteApiClientProvider = ProvidesRemoteApiClientFactory.create(contextModule, this.appComponentsProvider, this.remoteApiProvider);
    }

    public final RemoteApiClient remoteApiClient() {
        return this.remoteApiClientProvider.get();
    }

    private final Provider<PercentageProvider> percentageProviderProvider;
}
