/*
 * Top-level onboarding graph. The builder's OnboardingModule and AppComponent2 become providers,
 * and each OnboardingComponent getter simply calls get() on one of them. The per-screen injector
 * components in this package call these getters through their OnboardingComponent dependency.
 * AppComponent2 values arrive through anonymous factories that reject null, while
 * onboarding-specific values come from module factories. getSubcomponentBuilder() returns a new
 * SubcomponentBuilder on each call, and its build() yields a Subcomponent that caches its own
 * request managers and reuses this component's app-level providers.
 */
package unnamed;

import android.content.Context;

import com.garlemex.feature.onboarding.OnboardingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementation of {@link OnboardingComponent}.
 *
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
    /**
     * playerProvider supplies the ObjectMapperProvider: getObjectMapper() returns its value, and
     * the Subcomponent passes it to ProfileRequestManagerFactory.
     */
    private Provider<ObjectMapperProvider> playerProvider;
    /**
     * configProviderProvider and appComponentsProvider are not returned by any getter of this
     * class. The Subcomponent reads them and passes them to its request-manager factories.
     */
    private Provider<RemoteApi> configProviderProvider;
    private Provider<Player> playerInstanceProvider;
    private Provider<AlarmHelper> alarmHelperProvider;
    private Provider<PreviewPlayer> previewPlayerProvider;
    private Provider<AppComponents> appComponentsProvider;
    private Provider<PercentageProvider> percentageProvider;
    private Provider<OnboardingTracker> repositoryProvider;
    private Provider<OnboardingFlowController> loggerProvider;
    private Provider<OnboardingPager> pageDataProvider;
    private Provider<Context> contextProvider;
    private Provider<ComponentBuilderContract> subcomponentBuilderProvider;
    private Provider<EventBus2> settingsProvider;
    private Provider<Navigator> networkProvider;
    private Provider<OnboardingActivity> activityProvider;
    private Provider<LoggerContext> sessionProvider;

    private DaggerOnboardingComponent(Builder builder) {

        // Checked only with assertions enabled; build() is the only caller and passes itself after
        // validating both fields.
        assert builder != null;

        // activityModule (OnboardingModule) feeds this provider and also the tracker, session,
        // journey, logger and preview-player factories below.
        activityProvider = OnboardingActivityFactory.create(builder.activityModule);

        // Each anonymous Factory captures builder.componentModule once, so later changes to the
        // builder's public field do not reach this component.
        settingsProvider = new Factory<EventBus2>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public EventBus2 get() {
                return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Placed after settingsProvider because the factory receives that field's current value
        // now. The same rule puts sessionProvider after networkProvider, and pageDataProvider
        // after its three inputs.
        repositoryProvider = OnboardingTrackerFactory.create(builder.activityModule, settingsProvider);

        networkProvider = new Factory<Navigator>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public Navigator get() {
                return Preconditions.checkNotNull(component.settings(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each get() on this provider constructs a new LoggerContext, so anything that calls
        // sessionProvider.get() receives a fresh context each time.
        sessionProvider = SessionProviderFactory.create(builder.activityModule, networkProvider);

        // Not wrapped in DoubleCheck, so every getPageData() call runs
        // OnboardingJourneyFactory.get() again.
        pageDataProvider = OnboardingJourneyFactory.create(builder.activityModule, activityProvider, repositoryProvider, sessionProvider);

        // getLogger() goes through LoggerProviderFactory, which calls
        // OnboardingFlowController.getOrCreate with the module's activity on every request.
        loggerProvider = LoggerProviderFactory.create(builder.activityModule);

        contextProvider = new Factory<Context>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        playerProvider = new Factory<ObjectMapperProvider>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public ObjectMapperProvider get() {
                return Preconditions.checkNotNull(component.objectMapperProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        playerInstanceProvider = new Factory<Player>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public Player get() {
                return Preconditions.checkNotNull(component.player(), "Cannot return null from a non-@Nullable component method");
            }
        };
        previewPlayerProvider = JourneyControllerFactory.create(builder.activityModule);
        alarmHelperProvider = new Factory<AlarmHelper>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public AlarmHelper get() {
                return Preconditions.checkNotNull(component.alarmHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        percentageProvider = new Factory<PercentageProvider>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public PercentageProvider get() {
                return Preconditions.checkNotNull(component.percentageProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Captures nothing from the builder. Each get() creates a new SubcomponentBuilder, so each
        // caller of getSubcomponentBuilder() ends up with an independent Subcomponent and its own
        // cached managers. The private constructor is reachable from here because
        // SubcomponentBuilder is nested in this class.
        subcomponentBuilderProvider = new Factory<ComponentBuilderContract>() {
            @Override
            public ComponentBuilderContract get() {
                return new SubcomponentBuilder();
            }
        };
        appComponentsProvider = new Factory<AppComponents>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public AppComponents get() {
                return Preconditions.checkNotNull(component.appComponents(), "Cannot return null from a non-@Nullable component method");
            }
        };
        configProviderProvider = new Factory<RemoteApi>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public RemoteApi get() {
                return Preconditions.checkNotNull(component.remoteApi(), "Cannot return null from a non-@Nullable component method");
            }
        };
    }

    /**
     * Each getter forwards to a single provider's get(). None of this class's providers is cached,
     * so repeated calls repeat the underlying lookup or construction.
     */
    @Override
    public OnboardingPager getPageData() {
        return pageDataProvider.get();
    }

    @Override
    public OnboardingFlowController getLogger() {
        return loggerProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ObjectMapperProvider getObjectMapper() {
        return playerProvider.get();
    }

    @Override
    public Player getPlayer() {
        return playerInstanceProvider.get();
    }

    @Override
    public PreviewPlayer getPreviewPlayer() {
        return previewPlayerProvider.get();
    }

    @Override
    public AlarmHelper getAlarmHelper() {
        return alarmHelperProvider.get();
    }

    @Override
    public PercentageProvider getPercentageProvider() {
        return percentageProvider.get();
    }

    @Override
    public ComponentBuilderContract getSubcomponentBuilder() {
        return subcomponentBuilderProvider.get();
    }

    /**
     * Returns a new instance of {@link Builder}.
     *
     * @return Builder instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder class for {@link OnboardingComponent}.
     */
    public static final class Builder {
        /**
         * Public fields assigned directly by callers; the constructor copies componentModule into
         * each anonymous factory at build time.
         */
        public AppComponent2 componentModule;
        public OnboardingModule activityModule;

        private Builder() {

        }

        /**
         * Builds an instance of {@link OnboardingComponent} using added modules.
         *
         * @return An instance of {@link OnboardingComponent}.
         */
        public OnboardingComponent build() {
            // activityModule is checked first, so when both fields are null the message names
            // OnboardingModule.
            if (activityModule == null) {
                throw new IllegalStateException(OnboardingModule.class.getCanonicalName() + " must be set");
            }

            if (componentModule == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }

            return new DaggerOnboardingComponent(this);
        }
    }

    /**
     * Implementation of {@link ComponentBuilderContract}
     */
    final class SubcomponentBuilder implements ComponentBuilderContract {
        /**
         * Package-visible fields that start null. build() substitutes a new default module for any
         * field still null, so code in this package can preset any of the ten modules before
         * building.
         */
        CoreRequestModule activityModule;
        ContentRequestModule fragmentModule;
        CatalogRequestModule viewModule;
        TrackRequestModule playerModule;
        SynchroRequestModule adModule;
        PlaylistRequestModule dataModule;
        AlbumRequestModule cacheModule;
        OfferAccessModule eventModule;
        ProfileRequestModule networkModule;
        ArtistRequestModule storageModule;

        private SubcomponentBuilder() {
        }

        @Override
        public ComponentContract build() {

            // Filling defaults writes into this builder. Calling build() twice on one builder
            // therefore reuses the same ten module objects but creates a second Subcomponent with
            // its own providers.
            if (activityModule == null) {
                activityModule = new CoreRequestModule();
            }

            if (fragmentModule == null) {
                fragmentModule = new ContentRequestModule();
            }

            if (viewModule == null) {
                viewModule = new CatalogRequestModule();
            }

            if (playerModule == null) {
                playerModule = new TrackRequestModule();
            }

            if (adModule == null) {
                adModule = new SynchroRequestModule();
            }

            if (dataModule == null) {
                dataModule = new PlaylistRequestModule();
            }

            if (cacheModule == null) {
                cacheModule = new AlbumRequestModule();
            }

            if (eventModule == null) {
                eventModule = new OfferAccessModule();
            }

            if (networkModule == null) {
                networkModule = new ProfileRequestModule();
            }

            if (storageModule == null) {
                storageModule = new ArtistRequestModule();
            }

            return new Subcomponent(this);
        }
    }

    /**
     * Implementation of {@link ComponentContract}.
     */
    final class Subcomponent implements ComponentContract {

        /**
         * Provider fields for one Subcomponent. Each provider wrapped in DoubleCheck keeps at most
         * one instance for the life of that Subcomponent.
         */
        private Provider<RequestRegistry<ContentRequest>> requestRegistryProvider;
        private Provider<SynchroEntryReader> downloaderProvider;
        private Provider<LogSink> logSinkProvider;
        private Provider<ContentRequestManager> sessionProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<TaskCreator> schedulerProvider;
        private Provider<TaskPool<RequestTask>> trackHolderProvider;
        private Provider<TrackRequestManager> serviceHandlerProvider;
        private Provider<AlbumRequestManager> playbackControllerProvider;
        private Provider<RequestRegistry<RequestFactory2>> requestFactoryRegistryProvider;
        private Provider<RequestRegistry<CatalogRequest>> syncRegistryProvider;
        private Provider<DataStore<SynchroEntry>> holderProvider;
        private Provider<CacheStore> configStoreProvider;
        private Provider<RequestRegistry<TrackRequest>> serviceRegistryProvider;
        private Provider<CatalogRequestManager> syncWorkerProvider;
        private Provider<RequestRegistry<ProfileRequest>> feedRegistryProvider;
        private Provider<RequestRegistry<AlbumRequest>> playbackRegistryProvider;
        private Provider<OfferAccessFetcher> offerAccessFetcherProvider;
        private Provider<SynchroRequestManager> settingsManagerProvider;
        private Provider<PlaylistRequestManager> playbackSessionProvider;
        private Provider<RequestRegistry<PlaylistRequest>> downloadRegistryProvider;
        private Provider<ArtistRequestManager> tokenStoreProvider;
        private Provider<RequestManager2> requestManagerProvider;
        private Provider<RequestRegistry<ArtistRequest>> tokenRegistryProvider;
        private Provider<RequestRegistry<SynchroRequest>> cacheRegistryProvider;
        private Provider<ProfileRequestManager> feedStoreProvider;
        private Provider<SynchroQueue> cacheRegistry1Provider;

        /**
         * Reads the outer component's appComponentsProvider, configProviderProvider,
         * percentageProvider and playerProvider. These are all assigned by the time this runs,
         * because a SubcomponentBuilder is reachable only through getSubcomponentBuilder() on a
         * fully constructed component.
         */
        private Subcomponent(SubcomponentBuilder builder) {

            assert builder != null;

            // configStoreProvider, logSinkProvider and apiClientProvider are created first because
            // most of the manager factories below take them as arguments.
            configStoreProvider = RequestExecutorFactory.create(builder.activityModule);

            requestRegistryProvider = ContentRequestRegistryFactory.create(builder.fragmentModule);

            logSinkProvider = RequestSchedulerFactory.create(builder.activityModule);

            // Left uncached and passed only to RequestClientFactory; the ApiClient built from it
            // is the shared instance.
            requestManagerProvider = RequestClientBuilderFactory.create(builder.activityModule, appComponentsProvider);

            // Providers wrapped in DoubleCheck are shared by many factories below. The plain ones are
            // passed straight to their factories.
            apiClientProvider = DoubleCheck.provider(RequestClientFactory.create(builder.activityModule, requestManagerProvider));

            sessionProvider = DoubleCheck.provider(ContentRequestManagerFactory.create(builder.fragmentModule, configStoreProvider, appComponentsProvider, configProviderProvider, requestRegistryProvider, logSinkProvider, apiClientProvider));

            syncRegistryProvider = CatalogRequestRegistryFactory.create(builder.viewModule);

            syncWorkerProvider = DoubleCheck.provider(CatalogRequestManagerFactory.create(builder.viewModule, configStoreProvider, appComponentsProvider, configProviderProvider, syncRegistryProvider, logSinkProvider, apiClientProvider));


            serviceRegistryProvider = TrackRequestRegistryFactory.create(builder.playerModule);

            serviceHandlerProvider = DoubleCheck.provider(TrackRequestManagerFactory.create(builder.playerModule, configStoreProvider, appComponentsProvider, configProviderProvider, serviceRegistryProvider, logSinkProvider, apiClientProvider));

            // The synchro chain must stay in this order. The registry, the shared queue and data
            // store, the entry reader built on the store and the task pool built on the task
            // creator all feed SynchroRequestManagerFactory at the end.
            cacheRegistryProvider = SynchroRequestRegistryFactory.create(builder.adModule);

            cacheRegistry1Provider = DoubleCheck.provider(SynchroQueueFactory.create(builder.adModule));

            holderProvider = DoubleCheck.provider(SynchroDataStoreFactory.create(builder.adModule));

            downloaderProvider = SynchroEntryReaderFactory.create(builder.adModule, holderProvider);

            schedulerProvider = TaskCreatorFactory.create(builder.adModule);

            trackHolderProvider = TaskPoolFactory.create(builder.adModule, schedulerProvider);

            settingsManagerProvider = DoubleCheck.provider(SynchroRequestManagerFactory.create(builder.adModule, configStoreProvider, appComponentsProvider, configProviderProvider, logSinkProvider, cacheRegistryProvider, cacheRegistry1Provider, downloaderProvider, trackHolderProvider, apiClientProvider));

            downloadRegistryProvider = PlaylistRequestRegistryFactory.create(builder.dataModule);

            playbackSessionProvider = DoubleCheck.provider(PlaylistRequestManagerFactory.create(builder.dataModule, configStoreProvider, appComponentsProvider, configProviderProvider, downloadRegistryProvider, apiClientProvider, logSinkProvider));

            playbackRegistryProvider = AlbumRequestRegistryFactory.create(builder.cacheModule);

            // Unlike most managers here, the album manager takes neither configStoreProvider nor
            // logSinkProvider.
            playbackControllerProvider = DoubleCheck.provider(AlbumRequestManagerFactory.create(builder.cacheModule, appComponentsProvider, configProviderProvider, playbackRegistryProvider, apiClientProvider));

            requestFactoryRegistryProvider = OfferRequestRegistryFactory.create(builder.eventModule);

            // The offer access fetcher is the only factory in this constructor that is not given
            // apiClientProvider.
            offerAccessFetcherProvider = DoubleCheck.provider(ClientFactory.create(builder.eventModule, configStoreProvider, appComponentsProvider, configProviderProvider, requestFactoryRegistryProvider, logSinkProvider));

            feedRegistryProvider = ProfileRequestRegistryFactory.create(builder.networkModule);

            // Besides the common providers, this factory takes the outer percentageProvider and
            // playerProvider. It takes neither configStoreProvider nor logSinkProvider.
            feedStoreProvider = DoubleCheck.provider(ProfileRequestManagerFactory.create(builder.networkModule, apiClientProvider, appComponentsProvider, feedRegistryProvider, configProviderProvider, percentageProvider, playerProvider));

            tokenRegistryProvider = ArtistRequestRegistryFactory.create(builder.storageModule);

            tokenStoreProvider = DoubleCheck.provider(ArtistRequestManagerFactory.create(builder.storageModule, configStoreProvider, appComponentsProvider, configProviderProvider, tokenRegistryProvider, logSinkProvider, apiClientProvider));
        }

        /**
         * Each getter returns a DoubleCheck-cached manager, so repeated calls on the same
         * Subcomponent return the same object.
         */
        @Override
        public ContentRequestManager getContentRequestManager() {
            return sessionProvider.get();
        }

        public CatalogRequestManager getSyncWorker() {
            return syncWorkerProvider.get();
        }

        public TrackRequestManager getServiceHandler() {
            return serviceHandlerProvider.get();
        }

        @Override
        public SynchroRequestManager getSynchroRequestManager() {
            return settingsManagerProvider.get();
        }

        public PlaylistRequestManager getPlaybackSession() {
            return playbackSessionProvider.get();
        }

        public AlbumRequestManager getPlaybackController() {
            return playbackControllerProvider.get();
        }

        public OfferAccessFetcher getOfferAccessFetcher() {
            return offerAccessFetcherProvider.get();
        }

        /**
         * Forwards to getOfferAccessFetcher(), so both methods return the same cached fetcher.
         */
        @Override
        public OfferAccessFetcher offerAccessFetcher() {
            return getOfferAccessFetcher();
        }

        @Override
        public ProfileRequestManager getProfileRequestManager() {
            return feedStoreProvider.get();
        }

        public ArtistRequestManager getTokenStore() {
            return tokenStoreProvider.get();
        }
    }
}
