package unnamed;

/**
 * The library repository that the request layer's module makes from the app's API client, its
 * remote API, a request registry and the logged-in user.
 */
public final class DefaultLibraryRepository implements LibraryRepository {
    final AppComponents appComponents;
    final RemoteApi remoteApi;
    final RequestRegistry requestRegistry;
    final PercentageProvider user;

    public DefaultLibraryRepository(AppComponents appComponents, RemoteApi remoteApi, RequestRegistry requestRegistry, PercentageProvider user) {
        this.appComponents = appComponents;
        this.remoteApi = remoteApi;
        this.requestRegistry = requestRegistry;
        this.user = user;
    }
}
