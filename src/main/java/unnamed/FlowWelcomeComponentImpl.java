/*
 * Wires the welcome-flow object graph by hand from an application-level component and a welcome
 * module. The constructor builds providers in dependency order: adapters that read values from the
 * application component, then a view component cached once per component, then the presenter, the
 * logger context and the member injector that inject uses. The view component is built by
 * ViewComponentBuilderImpl on first use. It creates one request manager per content area, and they
 * share the same executor, scheduler and API client providers.
 */
package unnamed;

import com.garlemex.feature.flowwelcome.FlowWelcomeActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FlowWelcomeComponentImpl implements FlowWelcomeComponent {
    private Provider<Preferences> preferencesProvider;
    private Provider<PercentageProvider> percentageProviderProvider;
    private Provider<ComponentContract.ComponentBuilderContract> viewComponentBuilderProvider;
    /**
     * Wrapped in DoubleCheck, so every consumer within this component gets the same view component
     * and therefore the same request managers.
     */
    private Provider<ComponentContract> viewComponentProvider;
    private Provider<FlowWelcomeContract.Presenter> flowPresenterProvider;
    private Provider<Navigator> trackingClientProvider;
    private Provider<LoggerContext> loggerContextProvider;
    /**
     * Holds providers rather than instances, so each inject call pulls a presenter and logger
     * context again.
     */
    private MembersInjector<FlowWelcomeActivity> membersInjector;
    private Provider<AppComponents> appComponentsProvider;
    private Provider<RemoteApi> remoteApiProvider;
    private Provider<ObjectMapperProvider> objectMapperProviderProvider;

    /**
     * Each factory receives providers assigned on earlier lines. Moving a line above one it reads
     * would hand its factory a null provider, because unassigned fields are still null at that
     * point.
     */
    private FlowWelcomeComponentImpl(final FlowWelcomeBuilder builder) {
        assert builder != null;
        // Each get calls the application component again. The result passes through
        // Preconditions.checkNotNull and is not cached here.
        this.preferencesProvider = new InjectionFactory<Preferences>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final Preferences get() {
                return (Preferences) Preconditions.checkNotNull(this.appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.percentageProviderProvider = new InjectionFactory<PercentageProvider>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final PercentageProvider get() {
                return (PercentageProvider) Preconditions.checkNotNull(this.appComponent.percentageProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Returns a new builder on every get, so each build starts with all modules unset and
        // fills in defaults.
        this.viewComponentBuilderProvider = new InjectionFactory<ComponentContract.ComponentBuilderContract>() {
            @Override
            public final ComponentContract.ComponentBuilderContract get() {
                return new ViewComponentBuilderImpl();
            }
        };
        // DoubleCheck stores the first value it produces, so ViewComponentFactory runs at most
        // once for this component instance.
        this.viewComponentProvider = DoubleCheck.provider(ViewComponentFactory.create(builder.module, this.viewComponentBuilderProvider));
        // The presenter is built from preferences, the percentage provider and the cached view
        // component. It is not wrapped in DoubleCheck here.
        this.flowPresenterProvider = WelcomePresenterFactory.create(builder.module, this.preferencesProvider, this.percentageProviderProvider, this.viewComponentProvider);
        this.trackingClientProvider = new InjectionFactory<Navigator>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final Navigator get() {
                return (Navigator) Preconditions.checkNotNull(this.appComponent.settings(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each get builds a logger context from the module and a navigator read from the
        // application component's settings.
        this.loggerContextProvider = ViewModelProvider.create(builder.module, this.trackingClientProvider);
        // Needs the presenter and logger context providers, so it must come after both are
        // assigned.
        this.membersInjector = FlowWelcomeActivityInjector.create(this.flowPresenterProvider, this.loggerContextProvider);
        // These three adapters are read only by ViewComponentImpl, through the outer fields. They
        // must be assigned before anything asks the view component provider for a value, and they
        // are set at the end of this constructor.
        this.appComponentsProvider = new InjectionFactory<AppComponents>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final AppComponents get() {
                return (AppComponents) Preconditions.checkNotNull(this.appComponent.appComponents(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.remoteApiProvider = new InjectionFactory<RemoteApi>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final RemoteApi get() {
                return (RemoteApi) Preconditions.checkNotNull(this.appComponent.remoteApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.objectMapperProviderProvider = new InjectionFactory<ObjectMapperProvider>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final ObjectMapperProvider get() {
                return (ObjectMapperProvider) Preconditions.checkNotNull(this.appComponent.objectMapperProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
    }

    /**
     * Callers must set both public fields of the returned builder before calling build.
     */
    public static FlowWelcomeBuilder builder() {
        return new FlowWelcomeBuilder();
    }

    @Override
    public final void inject(FlowWelcomeActivity flowWelcomeActivity) {
        this.membersInjector.injectMembers(flowWelcomeActivity);
    }

    /**
     * View-level component that builds one cached request manager per content area on top of
     * shared request infrastructure. Its constructor reads the outer component's app components,
     * remote API, percentage and object mapper providers.
     */
    final class ViewComponentImpl implements ComponentContract {
        private Provider<CacheStore> configStoreProvider;
        private Provider<RequestRegistry<ContentRequest>> profileRegistryProvider;
        private Provider<LogSink> logSinkProvider;
        private Provider<RequestManager2> requestManagerProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<ContentRequestManager> profileRepositoryProvider;
        private Provider<RequestRegistry<CatalogRequest>> albumRegistryProvider;
        private Provider<CatalogRequestManager> albumRepositoryProvider;
        private Provider<RequestRegistry<TrackRequest>> artistRegistryProvider;
        private Provider<TrackRequestManager> artistRepositoryProvider;
        private Provider<RequestRegistry<SynchroRequest>> trackRegistryProvider;
        private Provider<SynchroQueue> trackCacheProvider;
        private Provider<DataStore<SynchroEntry>> trackStoreProvider;
        private Provider<SynchroEntryReader> trackLocalSourceProvider;
        private Provider<TaskCreator> trackParserProvider;
        private Provider<TaskPool<RequestTask>> trackConverterProvider;
        private Provider<SynchroRequestManager> trackRepositoryProvider;
        private Provider<RequestRegistry<PlaylistRequest>> playlistRegistryProvider;
        private Provider<PlaylistRequestManager> playlistRepositoryProvider;
        private Provider<RequestRegistry<AlbumRequest>> radioRegistryProvider;
        private Provider<AlbumRequestManager> radioRepositoryProvider;
        private Provider<RequestRegistry<RequestFactory2>> offerAccessRegistryProvider;
        private Provider<OfferAccessFetcher> offerAccessFetcherProvider;
        private Provider<RequestRegistry<ProfileRequest>> favoritesRegistryProvider;
        private Provider<ProfileRequestManager> favoritesRepositoryProvider;
        private Provider<RequestRegistry<ArtistRequest>> podcastRegistryProvider;
        private Provider<ArtistRequestManager> podcastRepositoryProvider;

        /**
         * Any module left unset was filled with a default by ViewComponentBuilderImpl.build, so
         * the builder's modules are non-null here.
         */
        private ViewComponentImpl(ViewComponentBuilderImpl builder) {
            assert builder != null;
            // The config store, log sink and request manager providers are not wrapped in
            // DoubleCheck, so nothing here caches their results.
            this.configStoreProvider = RequestExecutorFactory.create(builder.apiModule);
            this.profileRegistryProvider = ContentRequestRegistryFactory.create(builder.profileModule);
            this.logSinkProvider = RequestSchedulerFactory.create(builder.apiModule);
            this.requestManagerProvider = RequestClientBuilderFactory.create(builder.apiModule, FlowWelcomeComponentImpl.this.appComponentsProvider);
            // Cached, so every request manager in this view component shares one API client.
            this.apiClientProvider = DoubleCheck.provider(RequestClientFactory.create(builder.apiModule, this.requestManagerProvider));
            this.profileRepositoryProvider = DoubleCheck.provider(ContentRequestManagerFactory.create(builder.profileModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.profileRegistryProvider, this.logSinkProvider, this.apiClientProvider));
            this.albumRegistryProvider = CatalogRequestRegistryFactory.create(builder.albumModule);
            this.albumRepositoryProvider = DoubleCheck.provider(CatalogRequestManagerFactory.create(builder.albumModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.albumRegistryProvider, this.logSinkProvider, this.apiClientProvider));
            this.artistRegistryProvider = TrackRequestRegistryFactory.create(builder.artistModule);
            this.artistRepositoryProvider = DoubleCheck.provider(TrackRequestManagerFactory.create(builder.artistModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.artistRegistryProvider, this.logSinkProvider, this.apiClientProvider));
            this.trackRegistryProvider = SynchroRequestRegistryFactory.create(builder.trackModule);
            // The queue and data store are cached, so the entry reader and the synchro manager
            // built below work on the same instances.
            this.trackCacheProvider = DoubleCheck.provider(SynchroQueueFactory.create(builder.trackModule));
            this.trackStoreProvider = DoubleCheck.provider(SynchroDataStoreFactory.create(builder.trackModule));
            this.trackLocalSourceProvider = SynchroEntryReaderFactory.create(builder.trackModule, this.trackStoreProvider);
            this.trackParserProvider = TaskCreatorFactory.create(builder.trackModule);
            // The task pool draws tasks from the task creator provider created on the line above.
            this.trackConverterProvider = TaskPoolFactory.create(builder.trackModule, this.trackParserProvider);
            // This manager takes the most inputs: the shared infrastructure plus its registry,
            // queue, entry reader and task pool.
            this.trackRepositoryProvider = DoubleCheck.provider(SynchroRequestManagerFactory.create(builder.trackModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.logSinkProvider, this.trackRegistryProvider, this.trackCacheProvider, this.trackLocalSourceProvider, this.trackConverterProvider, this.apiClientProvider));
            this.playlistRegistryProvider = PlaylistRequestRegistryFactory.create(builder.playlistModule);
            this.playlistRepositoryProvider = DoubleCheck.provider(PlaylistRequestManagerFactory.create(builder.playlistModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.playlistRegistryProvider, this.apiClientProvider, this.logSinkProvider));
            this.radioRegistryProvider = AlbumRequestRegistryFactory.create(builder.radioModule);
            // Unlike most managers here, this one receives neither the config store nor the log
            // sink.
            this.radioRepositoryProvider = DoubleCheck.provider(AlbumRequestManagerFactory.create(builder.radioModule, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.radioRegistryProvider, this.apiClientProvider));
            this.offerAccessRegistryProvider = OfferRequestRegistryFactory.create(builder.offerAccessModule);
            this.offerAccessFetcherProvider = DoubleCheck.provider(ClientFactory.create(builder.offerAccessModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.offerAccessRegistryProvider, this.logSinkProvider));
            this.favoritesRegistryProvider = ProfileRequestRegistryFactory.create(builder.favoritesModule);
            // Also draws on the outer component's percentage provider and object mapper provider,
            // and takes no config store or log sink.
            this.favoritesRepositoryProvider = DoubleCheck.provider(ProfileRequestManagerFactory.create(builder.favoritesModule, this.apiClientProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, this.favoritesRegistryProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, FlowWelcomeComponentImpl.this.percentageProviderProvider, FlowWelcomeComponentImpl.this.objectMapperProviderProvider));
            this.podcastRegistryProvider = ArtistRequestRegistryFactory.create(builder.podcastModule);
            this.podcastRepositoryProvider = DoubleCheck.provider(ArtistRequestManagerFactory.create(builder.podcastModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.podcastRegistryProvider, this.logSinkProvider, this.apiClientProvider));
        }

        /**
         * Each getter returns its DoubleCheck-cached instance, so repeated calls on this component
         * yield the same object.
         */
        @Override
        public final ContentRequestManager getContentRequestManager() {
            return this.profileRepositoryProvider.get();
        }

        public final CatalogRequestManager getCatalogRequestManager() {
            return this.albumRepositoryProvider.get();
        }

        public final TrackRequestManager getTrackRequestManager() {
            return this.artistRepositoryProvider.get();
        }

        @Override
        public final SynchroRequestManager getSynchroRequestManager() {
            return this.trackRepositoryProvider.get();
        }

        public final PlaylistRequestManager getPlaylistRequestManager() {
            return this.playlistRepositoryProvider.get();
        }

        public final AlbumRequestManager getAlbumRequestManager() {
            return this.radioRepositoryProvider.get();
        }

        public final OfferAccessFetcher getOfferAccessFetcher() {
            return this.offerAccessFetcherProvider.get();
        }

        /**
         * Alias for getOfferAccessFetcher, and returns the same cached fetcher.
         */
        @Override
        public final OfferAccessFetcher offerAccessFetcher() {
            return getOfferAccessFetcher();
        }

        @Override
        public final ProfileRequestManager getProfileRequestManager() {
            return this.favoritesRepositoryProvider.get();
        }

        public final ArtistRequestManager getArtistRequestManager() {
            return this.podcastRepositoryProvider.get();
        }
    }

    /**
     * Holds one module per content area. build replaces any module still null with a default
     * instance.
     */
    final class ViewComponentBuilderImpl implements ComponentContract.ComponentBuilderContract {
        CoreRequestModule apiModule;
        ContentRequestModule profileModule;
        CatalogRequestModule albumModule;
        TrackRequestModule artistModule;
        SynchroRequestModule trackModule;
        PlaylistRequestModule playlistModule;
        AlbumRequestModule radioModule;
        OfferAccessModule offerAccessModule;
        ProfileRequestModule favoritesModule;
        ArtistRequestModule podcastModule;

        private ViewComponentBuilderImpl() {
        }

        @Override
        public final ComponentContract build() {
            if (this.apiModule == null) {
                this.apiModule = new CoreRequestModule();
            }
            if (this.profileModule == null) {
                this.profileModule = new ContentRequestModule();
            }
            if (this.albumModule == null) {
                this.albumModule = new CatalogRequestModule();
            }
            if (this.artistModule == null) {
                this.artistModule = new TrackRequestModule();
            }
            if (this.trackModule == null) {
                this.trackModule = new SynchroRequestModule();
            }
            if (this.playlistModule == null) {
                this.playlistModule = new PlaylistRequestModule();
            }
            if (this.radioModule == null) {
                this.radioModule = new AlbumRequestModule();
            }
            if (this.offerAccessModule == null) {
                this.offerAccessModule = new OfferAccessModule();
            }
            if (this.favoritesModule == null) {
                this.favoritesModule = new ProfileRequestModule();
            }
            if (this.podcastModule == null) {
                this.podcastModule = new ArtistRequestModule();
            }
            // Passes itself to the component, which reads the modules in its constructor.
            return new ViewComponentImpl(this);
        }
    }

    /**
     * Both fields are public and must be assigned directly before build.
     */
    public static final class FlowWelcomeBuilder {
        public AppComponent2 appComponent;
        public FlowWelcomeModule module;

        private FlowWelcomeBuilder() {
        }

        /**
         * The module is checked first, so when both fields are missing the exception names
         * FlowWelcomeModule.
         */
        public final FlowWelcomeComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(FlowWelcomeModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            } else {
                return new FlowWelcomeComponentImpl(this);
            }
        }
    }
}
