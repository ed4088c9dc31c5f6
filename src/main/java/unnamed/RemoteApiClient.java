package unnamed;

/**
 * The client of the app's API: the server that requests go to and the app's request manager that
 * sends them.
 */
public final class RemoteApiClient {
    public final RemoteApi remoteApi;
    public final ApiClient apiClient;

    public RemoteApiClient(RemoteApi remoteApi, AppComponents appComponents) {
        this.remoteApi = remoteApi;
        this.apiClient = new ApiClient(appComponents.requestManager);
    }
}
