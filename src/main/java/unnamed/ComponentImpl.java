/*
 * Wires the request layer for one ApplicationComponent: the constructor turns the builder's
 * modules and the application component's shared providers into a chain of providers, each later
 * one receiving the earlier ones. Every request manager, the request client, the synchro queue and
 * the synchro data store are wrapped in DoubleCheck, so each is created on first use and then
 * reused for the life of this instance. The getters only call get() on those providers; no manager
 * is built until its getter is first called.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

final class ComponentImpl
        implements ComponentContract {
    /**
     * True when assertions are off for ApplicationComponent's class, read once at class load; the
     * constructor's null check runs only when this is false.
     */
    private static final boolean assertionsDisabled;
    /**
     * Shared by the content, catalog, track, synchro, playlist, search and artist managers; the
     * album and profile managers do not take it.
     */
    private Provider<CacheStore> requestExecutorProvider;
    private Provider<RequestRegistry<ContentRequest>> contentRequestRegistryProvider;
    private Provider<LogSink> requestSchedulerProvider;
    private Provider<RequestManager2> requestClientBuilderProvider;
    private Provider<ApiClient> requestClientProvider;
    private Provider<ContentRequestManager> contentRequestManagerProvider;
    private Provider<RequestRegistry<CatalogRequest>> catalogRequestRegistryProvider;
    private Provider<CatalogRequestManager> catalogRequestManagerProvider;
    private Provider<RequestRegistry<TrackRequest>> trackRequestRegistryProvider;
    private Provider<TrackRequestManager> trackRequestManagerProvider;
    private Provider<RequestRegistry<SynchroRequest>> synchroRequestRegistryProvider;
    private Provider<SynchroQueue> synchroQueueProvider;
    private Provider<DataStore<SynchroEntry>> synchroDataStoreProvider;
    private Provider<SynchroEntryReader> synchroEntryReaderProvider;
    private Provider<TaskCreator> taskCreatorProvider;
    private Provider<TaskPool<RequestTask>> taskPoolProvider;
    private Provider<SynchroRequestManager> synchroRequestManagerProvider;
    private Provider<RequestRegistry<PlaylistRequest>> playlistRequestRegistryProvider;
    private Provider<PlaylistRequestManager> playlistRequestManagerProvider;
    private Provider<RequestRegistry<AlbumRequest>> albumRequestRegistryProvider;
    private Provider<AlbumRequestManager> albumRequestManagerProvider;
    private Provider<RequestRegistry<RequestFactory2>> searchRequestRegistryProvider;
    private Provider<OfferAccessFetcher> searchRequestManagerProvider;
    private Provider<RequestRegistry<ProfileRequest>> profileRequestRegistryProvider;
    private Provider<ProfileRequestManager> profileRequestManagerProvider;
    private Provider<RequestRegistry<ArtistRequest>> artistRequestRegistryProvider;
    private Provider<ArtistRequestManager> artistRequestManagerProvider;
    /**
     * Stored first, though the constructor itself reads the application-level providers from its
     * parameter.
     */
    final ApplicationComponent component;

    private ComponentImpl(ApplicationComponent applicationComponent, ComponentBuilder componentBuilder) {
        this.component = applicationComponent;
        // With assertions off a null builder is not caught here and fails with
        // NullPointerException on the first module read below.
        if (!assertionsDisabled && componentBuilder == null) {
            throw new AssertionError();
        }
        // Field order matters: each provider must be assigned before a later factory receives it,
        // since the factories get the Provider reference held at that moment and a still-null
        // field would be passed as null.
        this.requestExecutorProvider = RequestExecutorFactory.create(componentBuilder.coreRequestModule);
        // Registry providers are not cached here, so any repeated get() on them returns whatever
        // the factory yields each time; the managers that receive them are cached.
        this.contentRequestRegistryProvider = ContentRequestRegistryFactory.create(componentBuilder.contentRequestModule);
        this.requestSchedulerProvider = RequestSchedulerFactory.create(componentBuilder.coreRequestModule);
        // The client builder combines the core module with the application's AppComponents
        // provider.
        this.requestClientBuilderProvider = RequestClientBuilderFactory.create(componentBuilder.coreRequestModule, applicationComponent.appComponentsProvider());
        // Cached, so the content, catalog, track, synchro, playlist, album, profile and artist
        // managers all share one client; the search fetcher does not take it.
        this.requestClientProvider = DoubleCheck.provider(RequestClientFactory.create(componentBuilder.coreRequestModule, this.requestClientBuilderProvider));
        // Each manager factory receives the same shared pieces (executor, AppComponents,
        // RemoteApi, scheduler, client) plus its own registry; argument order differs between
        // factories and must follow each factory's create signature.
        this.contentRequestManagerProvider = DoubleCheck.provider(ContentRequestManagerFactory.create(componentBuilder.contentRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.contentRequestRegistryProvider, this.requestSchedulerProvider, this.requestClientProvider));
        this.catalogRequestRegistryProvider = CatalogRequestRegistryFactory.create(componentBuilder.catalogRequestModule);
        this.catalogRequestManagerProvider = DoubleCheck.provider(CatalogRequestManagerFactory.create(componentBuilder.catalogRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.catalogRequestRegistryProvider, this.requestSchedulerProvider, this.requestClientProvider));
        this.trackRequestRegistryProvider = TrackRequestRegistryFactory.create(componentBuilder.trackRequestModule);
        this.trackRequestManagerProvider = DoubleCheck.provider(TrackRequestManagerFactory.create(componentBuilder.trackRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.trackRequestRegistryProvider, this.requestSchedulerProvider, this.requestClientProvider));
        this.synchroRequestRegistryProvider = SynchroRequestRegistryFactory.create(componentBuilder.synchroRequestModule);
        // Queue and data store are cached, so every get() on them within this component returns
        // one instance each.
        this.synchroQueueProvider = DoubleCheck.provider(SynchroQueueFactory.create(componentBuilder.synchroRequestModule));
        this.synchroDataStoreProvider = DoubleCheck.provider(SynchroDataStoreFactory.create(componentBuilder.synchroRequestModule));
        // Reader, task creator and task pool are not cached; the pool factory receives the task
        // creator provider assigned just above.
        this.synchroEntryReaderProvider = SynchroEntryReaderFactory.create(componentBuilder.synchroRequestModule, this.synchroDataStoreProvider);
        this.taskCreatorProvider = TaskCreatorFactory.create(componentBuilder.synchroRequestModule);
        this.taskPoolProvider = TaskPoolFactory.create(componentBuilder.synchroRequestModule, this.taskCreatorProvider);
        // The synchro manager takes the most dependencies: the shared pieces plus its registry,
        // queue, entry reader and task pool.
        this.synchroRequestManagerProvider = DoubleCheck.provider(SynchroRequestManagerFactory.create(componentBuilder.synchroRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.requestSchedulerProvider, this.synchroRequestRegistryProvider, this.synchroQueueProvider, this.synchroEntryReaderProvider, this.taskPoolProvider, this.requestClientProvider));
        this.playlistRequestRegistryProvider = PlaylistRequestRegistryFactory.create(componentBuilder.playlistRequestModule);
        this.playlistRequestManagerProvider = DoubleCheck.provider(PlaylistRequestManagerFactory.create(componentBuilder.playlistRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.playlistRequestRegistryProvider, this.requestClientProvider, this.requestSchedulerProvider));
        this.albumRequestRegistryProvider = AlbumRequestRegistryFactory.create(componentBuilder.albumRequestModule);
        // The album manager is built without the executor or scheduler.
        this.albumRequestManagerProvider = DoubleCheck.provider(AlbumRequestManagerFactory.create(componentBuilder.albumRequestModule, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.albumRequestRegistryProvider, this.requestClientProvider));
        this.searchRequestRegistryProvider = OfferRequestRegistryFactory.create(componentBuilder.searchRequestModule);
        // Despite the search names, this registry and fetcher are built from the OfferAccessModule
        // and produce an OfferAccessFetcher.
        this.searchRequestManagerProvider = DoubleCheck.provider(ClientFactory.create(componentBuilder.searchRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.searchRequestRegistryProvider, this.requestSchedulerProvider));
        this.profileRequestRegistryProvider = ProfileRequestRegistryFactory.create(componentBuilder.profileRequestModule);
        // Only the profile manager also receives the application's percentage and object mapper
        // providers.
        this.profileRequestManagerProvider = DoubleCheck.provider(ProfileRequestManagerFactory.create(componentBuilder.profileRequestModule, this.requestClientProvider, applicationComponent.appComponentsProvider(), this.profileRequestRegistryProvider, applicationComponent.remoteApiProvider(), applicationComponent.percentageProviderProvider(), applicationComponent.objectMapperProviderProvider()));
        this.artistRequestRegistryProvider = ArtistRequestRegistryFactory.create(componentBuilder.artistRequestModule);
        this.artistRequestManagerProvider = DoubleCheck.provider(ArtistRequestManagerFactory.create(componentBuilder.artistRequestModule, this.requestExecutorProvider, applicationComponent.appComponentsProvider(), applicationComponent.remoteApiProvider(), this.artistRequestRegistryProvider, this.requestSchedulerProvider, this.requestClientProvider));
    }

    /**
     * Entry used by ComponentBuilder.build(); the byte is ignored and construction delegates to
     * the private constructor.
     */
    ComponentImpl(ApplicationComponent applicationComponent, ComponentBuilder componentBuilder,
            byte by) {
        this(applicationComponent, componentBuilder);
    }

    /**
     * Each getter returns the cached instance, so repeated calls on one ComponentImpl give the
     * same manager; separate ComponentImpl instances build their own.
     */
    @Override
    public final ContentRequestManager getContentRequestManager() {
        return this.contentRequestManagerProvider.get();
    }

    public final CatalogRequestManager getCatalogRequestManager() {
        return this.catalogRequestManagerProvider.get();
    }

    public final TrackRequestManager getTrackRequestManager() {
        return this.trackRequestManagerProvider.get();
    }

    @Override
    public final SynchroRequestManager getSynchroRequestManager() {
        return this.synchroRequestManagerProvider.get();
    }

    public final PlaylistRequestManager getPlaylistRequestManager() {
        return this.playlistRequestManagerProvider.get();
    }

    public final AlbumRequestManager getAlbumRequestManager() {
        return this.albumRequestManagerProvider.get();
    }

    public final OfferAccessFetcher getSearchRequestManager() {
        return this.searchRequestManagerProvider.get();
    }

    /**
     * Delegates to getSearchRequestManager(), so both methods return the same cached
     * OfferAccessFetcher.
     */
    @Override
    public final OfferAccessFetcher offerAccessFetcher() {
        return getSearchRequestManager();
    }

    @Override
    public final ProfileRequestManager getProfileRequestManager() {
        return this.profileRequestManagerProvider.get();
    }

    public final ArtistRequestManager getArtistRequestManager() {
        return this.artistRequestManagerProvider.get();
    }

    static {
        assertionsDisabled = !ApplicationComponent.class.desiredAssertionStatus();
    }
}
