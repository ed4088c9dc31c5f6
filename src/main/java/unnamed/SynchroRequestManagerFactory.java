package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the synchro request manager of a request component from the component's objects.
 */
public final class SynchroRequestManagerFactory implements Factory<SynchroRequestManager> {
    private final SynchroRequestModule module;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<LogSink> logSinkProvider;
    private final Provider<RequestRegistry<SynchroRequest>> registryProvider;
    private final Provider<SynchroQueue> queueProvider;
    private final Provider<SynchroEntryReader> entryReaderProvider;
    private final Provider<TaskPool<RequestTask>> taskPoolProvider;
    private final Provider<ApiClient> apiClientProvider;

    private SynchroRequestManagerFactory(SynchroRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<LogSink> logSinkProvider, Provider<RequestRegistry<SynchroRequest>> registryProvider, Provider<SynchroQueue> queueProvider, Provider<SynchroEntryReader> entryReaderProvider, Provider<TaskPool<RequestTask>> taskPoolProvider, Provider<ApiClient> apiClientProvider) {
        assert module != null;
        this.module = module;
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
        assert componentsProvider != null;
        this.componentsProvider = componentsProvider;
        assert remoteApiProvider != null;
        this.remoteApiProvider = remoteApiProvider;
        assert logSinkProvider != null;
        this.logSinkProvider = logSinkProvider;
        assert registryProvider != null;
        this.registryProvider = registryProvider;
        assert queueProvider != null;
        this.queueProvider = queueProvider;
        assert entryReaderProvider != null;
        this.entryReaderProvider = entryReaderProvider;
        assert taskPoolProvider != null;
        this.taskPoolProvider = taskPoolProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    public static Factory<SynchroRequestManager> create(SynchroRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<LogSink> logSinkProvider, Provider<RequestRegistry<SynchroRequest>> registryProvider, Provider<SynchroQueue> queueProvider, Provider<SynchroEntryReader> entryReaderProvider, Provider<TaskPool<RequestTask>> taskPoolProvider, Provider<ApiClient> apiClientProvider) {
        return new SynchroRequestManagerFactory(module, cacheStoreProvider, componentsProvider, remoteApiProvider, logSinkProvider, registryProvider, queueProvider, entryReaderProvider, taskPoolProvider, apiClientProvider);
    }

    @Override
    public SynchroRequestManager get() {
        return Preconditions.checkNotNull(new SynchroRequestManager(cacheStoreProvider.get(), componentsProvider.get(), remoteApiProvider.get(), logSinkProvider.get(), registryProvider.get(), queueProvider.get(), entryReaderProvider.get(), taskPoolProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
