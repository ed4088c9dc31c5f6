package unnamed;

/**
 * Keeps the profile requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class ProfileRequestManager {
    final ApiClient apiClient;
    final AppComponents components;
    final RequestRegistry<ProfileRequest> registry;
    final RemoteApi remoteApi;
    final PercentageProvider percentageProvider;
    final ObjectMapperProvider objectMapperProvider;

    public ProfileRequestManager(ApiClient apiClient, AppComponents components, RequestRegistry<ProfileRequest> registry, RemoteApi remoteApi, PercentageProvider percentageProvider, ObjectMapperProvider objectMapperProvider) {
        this.apiClient = apiClient;
        this.components = components;
        this.registry = registry;
        this.remoteApi = remoteApi;
        this.percentageProvider = percentageProvider;
        this.objectMapperProvider = objectMapperProvider;
    }
}
