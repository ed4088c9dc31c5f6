package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the profile request manager of a request component from the component's objects.
 */
public final class ProfileRequestManagerFactory implements Factory<ProfileRequestManager> {
    private final ProfileRequestModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RequestRegistry<ProfileRequest>> registryProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<PercentageProvider> percentageProviderProvider;
    private final Provider<ObjectMapperProvider> objectMapperProviderProvider;

    private ProfileRequestManagerFactory(ProfileRequestModule module, Provider<ApiClient> apiClientProvider, Provider<AppComponents> componentsProvider, Provider<RequestRegistry<ProfileRequest>> registryProvider, Provider<RemoteApi> remoteApiProvider, Provider<PercentageProvider> percentageProviderProvider, Provider<ObjectMapperProvider> objectMapperProviderProvider) {
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert componentsProvider != null;
        this.componentsProvider = componentsProvider;
        assert registryProvider != null;
        this.registryProvider = registryProvider;
        assert remoteApiProvider != null;
        this.remoteApiProvider = remoteApiProvider;
        assert percentageProviderProvider != null;
        this.percentageProviderProvider = percentageProviderProvider;
        assert objectMapperProviderProvider != null;
        this.objectMapperProviderProvider = objectMapperProviderProvider;
    }

    public static Factory<ProfileRequestManager> create(ProfileRequestModule module, Provider<ApiClient> apiClientProvider, Provider<AppComponents> componentsProvider, Provider<RequestRegistry<ProfileRequest>> registryProvider, Provider<RemoteApi> remoteApiProvider, Provider<PercentageProvider> percentageProviderProvider, Provider<ObjectMapperProvider> objectMapperProviderProvider) {
        return new ProfileRequestManagerFactory(module, apiClientProvider, componentsProvider, registryProvider, remoteApiProvider, percentageProviderProvider, objectMapperProviderProvider);
    }

    @Override
    public ProfileRequestManager get() {
        return Preconditions.checkNotNull(new ProfileRequestManager(apiClientProvider.get(), componentsProvider.get(), registryProvider.get(), remoteApiProvider.get(), percentageProviderProvider.get(), objectMapperProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
