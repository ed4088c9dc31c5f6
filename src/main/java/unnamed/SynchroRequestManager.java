package unnamed;

/**
 * Keeps the synchro requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client; it loads the
 * records of the tracks that a sync shows.
 */
public final class SynchroRequestManager extends BrowseRepository {
    final CacheStore cacheStore;
    final AppComponents components;
    final RemoteApi remoteApi;
    final LogSink logSink;
    final RequestRegistry<SynchroRequest> registry;
    final SynchroQueue queue;
    final SynchroEntryReader entryReader;
    final TaskPool<RequestTask> taskPool;
    final ApiClient apiClient;

    public SynchroRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, LogSink logSink, RequestRegistry<SynchroRequest> registry, SynchroQueue queue, SynchroEntryReader entryReader, TaskPool<RequestTask> taskPool, ApiClient apiClient) {
        this.cacheStore = cacheStore;
        this.components = components;
        this.remoteApi = remoteApi;
        this.logSink = logSink;
        this.registry = registry;
        this.queue = queue;
        this.entryReader = entryReader;
        this.taskPool = taskPool;
        this.apiClient = apiClient;
    }
}
