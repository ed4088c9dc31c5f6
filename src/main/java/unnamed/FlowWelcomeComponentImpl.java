package unnamed;

import com.garlemex.feature.flowwelcome.FlowWelcomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Component for FlowWelcomeActivity, resolving shared services from the parent AppComponent2 on
 * each request.
 */
public final class FlowWelcomeComponentImpl implements FlowWelcomeComponent {
    private Provider<Preferences> preferencesProvider;
    private Provider<PercentageProvider> percentageProviderProvider;
    private Provider<ComponentContract.ComponentBuilderContract> viewComponentBuilderProvider;
    private Provider<ComponentContract> viewComponentProvider;
    private Provider<FlowWelcomeContract.Presenter> flowPresenterProvider;
    private Provider<TrackingClient> trackingClientProvider;
    private Provider<LoggerContext> loggerContextProvider;
    private MembersInjector<FlowWelcomeActivity> membersInjector;
    private Provider<AppComponents> appComponentsProvider;
    private Provider<RemoteApi> remoteApiProvider;
    private Provider<ObjectMapperProvider> objectMapperProviderProvider;

    /**
     * Field order matters: each provider is built from those assigned before it, so reordering
     * leaves nulls inside factories.
     */
    private FlowWelcomeComponentImpl(final FlowWelcomeBuilder builder) {
        assert builder != null;
        // Each parent-backed provider calls the parent on every get() and throws if it returns
        // null.
        this.preferencesProvider = new InjectionFactory<Preferences>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final Preferences get() {
                return (Preferences) Preconditions.checkNotNull(this.appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.percentageProviderProvider = new InjectionFactory<PercentageProvider>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final PercentageProvider get() {
                return (PercentageProvider) Preconditions.checkNotNull(this.appComponent.getPercentageProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // A new builder per get(), so every built view component gets its own fresh modules.
        this.viewComponentBuilderProvider = new InjectionFactory<ComponentContract.ComponentBuilderContract>() {
            @Override
            public final ComponentContract.ComponentBuilderContract get() {
                return new ViewComponentBuilderImpl();
            }
        };
        // Cached so the presenter and anything else share one view component, with its
        // repositories built once.
        this.viewComponentProvider = CachingProvider.of(ViewComponentFactory.create(builder.module, this.viewComponentBuilderProvider));
        // Presenter is built from preferences, percentages and the cached view component.
        this.flowPresenterProvider = WelcomePresenterFactory.create(builder.module, this.preferencesProvider, this.percentageProviderProvider, this.viewComponentProvider);
        this.trackingClientProvider = new InjectionFactory<TrackingClient>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final TrackingClient get() {
                return (TrackingClient) Preconditions.checkNotNull(this.appComponent.getTrackingClient(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // LoggerContext gets a new instance per request from the module context and the tracking
        // client.
        this.loggerContextProvider = ViewModelProvider.create(builder.module, this.trackingClientProvider);
        // Only the presenter and logger context are injected into the activity.
        this.membersInjector = FlowWelcomeActivityInjector.create(this.flowPresenterProvider, this.loggerContextProvider);
        // These three parent-backed providers are used only by the nested view component, which
        // reads them through the outer instance.
        this.appComponentsProvider = new InjectionFactory<AppComponents>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final AppComponents get() {
                return (AppComponents) Preconditions.checkNotNull(this.appComponent.getAppComponents(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.remoteApiProvider = new InjectionFactory<RemoteApi>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final RemoteApi get() {
                return (RemoteApi) Preconditions.checkNotNull(this.appComponent.getRemoteApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.objectMapperProviderProvider = new InjectionFactory<ObjectMapperProvider>() {
            private final AppComponent2 appComponent = builder.appComponent;

            @Override
            public final ObjectMapperProvider get() {
                return (ObjectMapperProvider) Preconditions.checkNotNull(this.appComponent.getObjectMapperProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
    }

    public static FlowWelcomeBuilder builder() {
        return new FlowWelcomeBuilder();
    }

    @Override
    public final void inject(FlowWelcomeActivity flowWelcomeActivity) {
        this.membersInjector.injectMembers(flowWelcomeActivity);
    }

    /**
     * Holds data repositories for the welcome flow; each repository is cached within this
     * instance, while registries and helper providers are not.
     */
    final class ViewComponentImpl implements ComponentContract {
        private Provider<ConfigStore> configStoreProvider;
        private Provider<RequestRegistry<ProfileRequest>> profileRegistryProvider;
        private Provider<LogSink> logSinkProvider;
        private Provider<RequestManager2> requestManagerProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<ProfileRepository> profileRepositoryProvider;
        private Provider<RequestRegistry<AlbumRequest>> albumRegistryProvider;
        private Provider<AlbumRepository> albumRepositoryProvider;
        private Provider<RequestRegistry<ArtistRequest>> artistRegistryProvider;
        private Provider<ArtistRepository> artistRepositoryProvider;
        private Provider<RequestRegistry<TrackRequest>> trackRegistryProvider;
        private Provider<TrackCache> trackCacheProvider;
        private Provider<DataStore<TrackEntity>> trackStoreProvider;
        private Provider<TrackLocalSource> trackLocalSourceProvider;
        private Provider<TrackParser> trackParserProvider;
        private Provider<ResponseConverter<Track>> trackConverterProvider;
        private Provider<TrackRepository> trackRepositoryProvider;
        private Provider<RequestRegistry<PlaylistRequest>> playlistRegistryProvider;
        private Provider<PlaylistRepository> playlistRepositoryProvider;
        private Provider<RequestRegistry<RadioRequest>> radioRegistryProvider;
        private Provider<RadioRepository> radioRepositoryProvider;
        private Provider<RequestRegistry<RequestFactory2>> offerAccessRegistryProvider;
        private Provider<OfferAccessFetcher> offerAccessFetcherProvider;
        private Provider<RequestRegistry<FavoritesRequest>> favoritesRegistryProvider;
        private Provider<FavoritesRepository> favoritesRepositoryProvider;
        private Provider<RequestRegistry<PodcastRequest>> podcastRegistryProvider;
        private Provider<PodcastRepository> podcastRepositoryProvider;

        /**
         * Registries and helpers are created before the repositories that consume them; keep that
         * order when adding entries.
         */
        private ViewComponentImpl(ViewComponentBuilderImpl builder) {
            assert builder != null;
            this.configStoreProvider = ConfigStoreFactory.create(builder.apiModule);
            this.profileRegistryProvider = ProfileRegistryFactory.create(builder.profileModule);
            this.logSinkProvider = LogSinkFactory.create(builder.apiModule);
            this.requestManagerProvider = RequestManagerFactory.create(builder.apiModule, FlowWelcomeComponentImpl.this.appComponentsProvider);
            // One API client per view component, shared by all repositories below.
            this.apiClientProvider = CachingProvider.of(ApiClientFactory.create(builder.apiModule, this.requestManagerProvider));
            this.profileRepositoryProvider = CachingProvider.of(ProfileRepositoryFactory.create(builder.profileModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.profileRegistryProvider, this.logSinkProvider, this.apiClientProvider));
            this.albumRegistryProvider = AlbumRegistryFactory.create(builder.albumModule);
            this.albumRepositoryProvider = CachingProvider.of(AlbumRepositoryFactory.create(builder.albumModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.albumRegistryProvider, this.logSinkProvider, this.apiClientProvider));
            this.artistRegistryProvider = ArtistRegistryFactory.create(builder.artistModule);
            this.artistRepositoryProvider = CachingProvider.of(ArtistRepositoryFactory.create(builder.artistModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.artistRegistryProvider, this.logSinkProvider, this.apiClientProvider));
            this.trackRegistryProvider = TrackRegistryFactory.create(builder.trackModule);
            // Cache and store are scoped singletons so the local source and repository see the
            // same track data.
            this.trackCacheProvider = CachingProvider.of(TrackCacheFactory.create(builder.trackModule));
            this.trackStoreProvider = CachingProvider.of(TrackStoreFactory.create(builder.trackModule));
            this.trackLocalSourceProvider = TrackLocalSourceFactory.create(builder.trackModule, this.trackStoreProvider);
            this.trackParserProvider = TrackParserFactory.create(builder.trackModule);
            this.trackConverterProvider = TrackConverterFactory.create(builder.trackModule, this.trackParserProvider);
            this.trackRepositoryProvider = CachingProvider.of(TrackRepositoryFactory.create(builder.trackModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.logSinkProvider, this.trackRegistryProvider, this.trackCacheProvider, this.trackLocalSourceProvider, this.trackConverterProvider, this.apiClientProvider));
            this.playlistRegistryProvider = PlaylistRegistryFactory.create(builder.playlistModule);
            this.playlistRepositoryProvider = CachingProvider.of(PlaylistRepositoryFactory.create(builder.playlistModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.playlistRegistryProvider, this.apiClientProvider, this.logSinkProvider));
            this.radioRegistryProvider = RadioRegistryFactory.create(builder.radioModule);
            // Unlike the other repositories, radio takes no config store or log sink.
            this.radioRepositoryProvider = CachingProvider.of(RadioRepositoryFactory.create(builder.radioModule, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.radioRegistryProvider, this.apiClientProvider));
            this.offerAccessRegistryProvider = OfferAccessRegistryFactory.create(builder.offerAccessModule);
            this.offerAccessFetcherProvider = CachingProvider.of(OfferAccessFetcherFactory.create(builder.offerAccessModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.offerAccessRegistryProvider, this.logSinkProvider));
            this.favoritesRegistryProvider = FavoritesRegistryFactory.create(builder.favoritesModule);
            // Favorites alone also needs the percentage and object-mapper providers from the
            // parent.
            this.favoritesRepositoryProvider = CachingProvider.of(FavoritesRepositoryFactory.create(builder.favoritesModule, this.apiClientProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, this.favoritesRegistryProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, FlowWelcomeComponentImpl.this.percentageProviderProvider, FlowWelcomeComponentImpl.this.objectMapperProviderProvider));
            this.podcastRegistryProvider = PodcastRegistryFactory.create(builder.podcastModule);
            this.podcastRepositoryProvider = CachingProvider.of(PodcastRepositoryFactory.create(builder.podcastModule, this.configStoreProvider, FlowWelcomeComponentImpl.this.appComponentsProvider, FlowWelcomeComponentImpl.this.remoteApiProvider, this.podcastRegistryProvider, this.logSinkProvider, this.apiClientProvider));
        }

        @Override
        public final ProfileRepository getProfileRepository() {
            return this.profileRepositoryProvider.get();
        }

        public final AlbumRepository getAlbumRepository() {
            return this.albumRepositoryProvider.get();
        }

        public final ArtistRepository getArtistRepository() {
            return this.artistRepositoryProvider.get();
        }

        @Override
        public final TrackRepository getTrackRepository() {
            return this.trackRepositoryProvider.get();
        }

        public final PlaylistRepository getPlaylistRepository() {
            return this.playlistRepositoryProvider.get();
        }

        public final RadioRepository getRadioRepository() {
            return this.radioRepositoryProvider.get();
        }

        public final OfferAccessFetcher getOfferAccessFetcher() {
            return this.offerAccessFetcherProvider.get();
        }

        @Override
        public final FavoritesRepository getFavoritesRepository() {
            return this.favoritesRepositoryProvider.get();
        }

        public final PodcastRepository getPodcastRepository() {
            return this.podcastRepositoryProvider.get();
        }
    }

    /**
     * Every module left unset when build() is called falls back to a default instance, so build()
     * never fails.
     */
    final class ViewComponentBuilderImpl implements ComponentContract.ComponentBuilderContract {
        ApiModule apiModule;
        ProfileModule profileModule;
        AlbumModule albumModule;
        ArtistModule artistModule;
        TrackModule trackModule;
        PlaylistModule playlistModule;
        RadioModule radioModule;
        OfferAccessModule offerAccessModule;
        FavoritesModule favoritesModule;
        PodcastModule podcastModule;

        private ViewComponentBuilderImpl() {
        }

        @Override
        public final ComponentContract build() {
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (this.albumModule == null) {
                this.albumModule = new AlbumModule();
            }
            if (this.artistModule == null) {
                this.artistModule = new ArtistModule();
            }
            if (this.trackModule == null) {
                this.trackModule = new TrackModule();
            }
            if (this.playlistModule == null) {
                this.playlistModule = new PlaylistModule();
            }
            if (this.radioModule == null) {
                this.radioModule = new RadioModule();
            }
            if (this.offerAccessModule == null) {
                this.offerAccessModule = new OfferAccessModule();
            }
            if (this.favoritesModule == null) {
                this.favoritesModule = new FavoritesModule();
            }
            if (this.podcastModule == null) {
                this.podcastModule = new PodcastModule();
            }
            return new ViewComponentImpl(this);
        }
    }

    public static final class FlowWelcomeBuilder {
        public AppComponent2 appComponent;
        public FlowWelcomeModule module;

        private FlowWelcomeBuilder() {
        }

        /**
         * Both the module and the parent component must be set; unlike the view builder, neither
         * has a default.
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
