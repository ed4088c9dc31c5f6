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
    private Provider<ObjectMapperProvider> playerProvider;
    private Provider<ConfigProvider2> configProviderProvider;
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

    /**
     * Fields are wired in dependency order: each factory receives the providers it needs, so a
     * provider must be assigned before it is passed on. Moving an assignment below its first use
     * hands a null provider to the factory.
     */
    private DaggerOnboardingComponent(Builder builder) {

        assert builder != null;

        // Activity-scoped providers read builder.activityModule, which build() has already checked
        // for null.
        activityProvider = OnboardingActivityFactory.create(builder.activityModule);

        // Each anonymous Factory captures builder.componentModule once, so later changes to the
        // builder's public field do not reach this component.
        settingsProvider = new Factory<EventBus2>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public EventBus2 get() {
                // A null from the parent component fails here with this message rather than
                // surfacing later as a NullPointerException inside a consumer.
                return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // settingsProvider must already exist here, because the tracker factory takes it as an
        // input.
        repositoryProvider = OnboardingTrackerFactory.create(builder.activityModule, settingsProvider);

        networkProvider = new Factory<Navigator>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public Navigator get() {
                return Preconditions.checkNotNull(component.settings(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // networkProvider is assigned just above because the session factory needs it.
        sessionProvider = SessionProviderFactory.create(builder.activityModule, networkProvider);

        // This one needs the activity, repository and session providers, so it must come after all
        // three.
        pageDataProvider = OnboardingJourneyFactory.create(builder.activityModule, activityProvider, repositoryProvider, sessionProvider);

        // The logger factory depends only on the module, so it has no ordering constraint.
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
                return Preconditions.checkNotNull(component.objectMapper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        playerInstanceProvider = new Factory<Player>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public Player get() {
                return Preconditions.checkNotNull(component.player(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This binding comes from the activity module, not the parent component, unlike its
        // neighbours.
        previewPlayerProvider = OnboardingLauncherProviderFactory.create(builder.activityModule);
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
        // Every get() returns a fresh SubcomponentBuilder, so no state is shared between callers;
        // consumers that want one instance must cache it themselves.
        subcomponentBuilderProvider = new Factory<ComponentBuilderContract>() {
            @Override
            public ComponentBuilderContract get() {
                return new SubcomponentBuilder();
            }
        };
        // appComponentsProvider and configProviderProvider are assigned last but are read by
        // Subcomponent, which is only constructed through get() after this constructor finishes.
        appComponentsProvider = new Factory<AppComponents>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public AppComponents get() {
                return Preconditions.checkNotNull(component.appComponents(), "Cannot return null from a non-@Nullable component method");
            }
        };
        configProviderProvider = new Factory<ConfigProvider2>() {
            private final AppComponent2 component = builder.componentModule;

            @Override
            public ConfigProvider2 get() {
                return Preconditions.checkNotNull(component.configProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };
    }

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
        // playerProvider holds the ObjectMapperProvider binding despite its name;
        // playerInstanceProvider holds the Player.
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
        // Both builder fields are public and must be set directly before build().
        return new Builder();
    }

    /**
     * Builder class for {@link OnboardingComponent}.
     */
    public static final class Builder {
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
            // Both modules are required; a missing one fails at build time with the class name,
            // not during later injection.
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
         * Modules left null are replaced with default instances in build(), so a caller only sets
         * the ones it wants to override.
         */
        ActivityComponentModule activityModule;
        FragmentComponentModule fragmentModule;
        ViewComponentModule viewModule;
        PlayerComponentModule playerModule;
        AdComponentModule adModule;
        DataComponentModule dataModule;
        CacheComponentModule cacheModule;
        EventComponentModule eventModule;
        NetworkComponentModule networkModule;
        StorageComponentModule storageModule;

        private SubcomponentBuilder() {
        }

        @Override
        public ComponentContract build() {

            // Defaults are filled into this builder itself, so a second build() reuses the same
            // module instances.
            if (activityModule == null) {
                activityModule = new ActivityComponentModule();
            }

            if (fragmentModule == null) {
                fragmentModule = new FragmentComponentModule();
            }

            if (viewModule == null) {
                viewModule = new ViewComponentModule();
            }

            if (playerModule == null) {
                playerModule = new PlayerComponentModule();
            }

            if (adModule == null) {
                adModule = new AdComponentModule();
            }

            if (dataModule == null) {
                dataModule = new DataComponentModule();
            }

            if (cacheModule == null) {
                cacheModule = new CacheComponentModule();
            }

            if (eventModule == null) {
                eventModule = new EventComponentModule();
            }

            if (networkModule == null) {
                networkModule = new NetworkComponentModule();
            }

            if (storageModule == null) {
                storageModule = new StorageComponentModule();
            }

            return new Subcomponent(this);
        }
    }

    /**
     * Implementation of {@link ComponentContract}.
     */
    final class Subcomponent implements ComponentContract {

        /**
         * This is an inner class: it reads the enclosing component's appComponentsProvider,
         * configProviderProvider, percentageProvider and playerProvider.
         */
        private Provider<RequestRegistry<SessionTask>> requestRegistryProvider;
        private Provider<Downloader> downloaderProvider;
        private Provider<LogSink> logSinkProvider;
        private Provider<Session> sessionProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<Scheduler> schedulerProvider;
        private Provider<TrackHolder<Track>> trackHolderProvider;
        private Provider<ServiceHandler> serviceHandlerProvider;
        private Provider<PlaybackController> playbackControllerProvider;
        private Provider<RequestRegistry<RequestFactory2>> requestFactoryRegistryProvider;
        private Provider<RequestRegistry<SyncTask>> syncRegistryProvider;
        private Provider<Holder<CacheToken>> holderProvider;
        private Provider<ConfigStore> configStoreProvider;
        private Provider<RequestRegistry<ServiceClient>> serviceRegistryProvider;
        private Provider<SyncWorker> syncWorkerProvider;
        private Provider<RequestRegistry<FeedCache>> feedRegistryProvider;
        private Provider<RequestRegistry<PlaybackQueue>> playbackRegistryProvider;
        private Provider<OfferAccessFetcher> offerAccessFetcherProvider;
        private Provider<SettingsManager> settingsManagerProvider;
        private Provider<PlaybackSession> playbackSessionProvider;
        private Provider<RequestRegistry<DownloadTask>> downloadRegistryProvider;
        private Provider<TokenStore> tokenStoreProvider;
        private Provider<RequestManager2> requestManagerProvider;
        private Provider<RequestRegistry<AuthToken>> tokenRegistryProvider;
        private Provider<RequestRegistry<SettingsCache>> cacheRegistryProvider;
        private Provider<FeedStore> feedStoreProvider;
        private Provider<CacheEntry> cacheRegistry1Provider;

        private Subcomponent(SubcomponentBuilder builder) {

            assert builder != null;

            configStoreProvider = ConfigStoreFactory.create(builder.activityModule);

            requestRegistryProvider = RequestRegistryFactory.create(builder.fragmentModule);

            logSinkProvider = LogSinkFactory.create(builder.activityModule);

            requestManagerProvider = RequestManagerFactory.create(builder.activityModule, appComponentsProvider);

            // Providers wrapped in DoubleCheck are shared by many factories below. The plain ones are
            // passed straight to their factories.
            apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(builder.activityModule, requestManagerProvider));

            // configStore, requestRegistry, logSink and apiClient must all be assigned before this
            // line.
            sessionProvider = DoubleCheck.provider(SessionFactory.create(builder.fragmentModule, configStoreProvider, appComponentsProvider, configProviderProvider, requestRegistryProvider, logSinkProvider, apiClientProvider));

            syncRegistryProvider = SyncRegistryFactory.create(builder.viewModule);

            syncWorkerProvider = DoubleCheck.provider(SyncWorkerFactory.create(builder.viewModule, configStoreProvider, appComponentsProvider, configProviderProvider, syncRegistryProvider, logSinkProvider, apiClientProvider));


            serviceRegistryProvider = ServiceRegistryFactory.create(builder.playerModule);

            serviceHandlerProvider = DoubleCheck.provider(ServiceHandlerFactory.create(builder.playerModule, configStoreProvider, appComponentsProvider, configProviderProvider, serviceRegistryProvider, logSinkProvider, apiClientProvider));

            cacheRegistryProvider = CacheRegistryFactory.create(builder.adModule);

            cacheRegistry1Provider = DoubleCheck.provider(CacheEntryFactory.create(builder.adModule));

            holderProvider = DoubleCheck.provider(HolderFactory.create(builder.adModule));

            // holderProvider must come first; this downloader depends on it.
            downloaderProvider = DownloaderFactory.create(builder.adModule, holderProvider);

            schedulerProvider = SchedulerFactory.create(builder.adModule);

            // schedulerProvider must be assigned above because the track holder needs it.
            trackHolderProvider = TrackHolderFactory.create(builder.adModule, schedulerProvider);

            // This needs the cache registry, cache entry, downloader and track holder, so it stays
            // after all of them.
            settingsManagerProvider = DoubleCheck.provider(SettingsManagerFactory.create(builder.adModule, configStoreProvider, appComponentsProvider, configProviderProvider, logSinkProvider, cacheRegistryProvider, cacheRegistry1Provider, downloaderProvider, trackHolderProvider, apiClientProvider));

            downloadRegistryProvider = DownloadRegistryFactory.create(builder.dataModule);

            playbackSessionProvider = DoubleCheck.provider(PlaybackSessionFactory.create(builder.dataModule, configStoreProvider, appComponentsProvider, configProviderProvider, downloadRegistryProvider, apiClientProvider, logSinkProvider));

            playbackRegistryProvider = PlaybackRegistryFactory.create(builder.cacheModule);

            playbackControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(builder.cacheModule, appComponentsProvider, configProviderProvider, playbackRegistryProvider, apiClientProvider));

            requestFactoryRegistryProvider = RequestFactoryRegistryFactory.create(builder.eventModule);

            offerAccessFetcherProvider = DoubleCheck.provider(OfferAccessFetcherFactory.create(builder.eventModule, configStoreProvider, appComponentsProvider, configProviderProvider, requestFactoryRegistryProvider, logSinkProvider));

            feedRegistryProvider = FeedRegistryFactory.create(builder.networkModule);

            // This is the only binding here that pulls percentageProvider and playerProvider (the
            // ObjectMapperProvider) from the outer component.
            feedStoreProvider = DoubleCheck.provider(FeedStoreFactory.create(builder.networkModule, apiClientProvider, appComponentsProvider, feedRegistryProvider, configProviderProvider, percentageProvider, playerProvider));

            tokenRegistryProvider = TokenRegistryFactory.create(builder.storageModule);

            tokenStoreProvider = DoubleCheck.provider(TokenStoreFactory.create(builder.storageModule, configStoreProvider, appComponentsProvider, configProviderProvider, tokenRegistryProvider, logSinkProvider, apiClientProvider));
        }

        @Override
        public Session getSession() {
            return sessionProvider.get();
        }

        public SyncWorker getSyncWorker() {
            return syncWorkerProvider.get();
        }

        public ServiceHandler getServiceHandler() {
            return serviceHandlerProvider.get();
        }

        @Override
        public SettingsManager getSettingsManager() {
            return settingsManagerProvider.get();
        }

        public PlaybackSession getPlaybackSession() {
            return playbackSessionProvider.get();
        }

        public PlaybackController getPlaybackController() {
            return playbackControllerProvider.get();
        }

        public OfferAccessFetcher getOfferAccessFetcher() {
            return offerAccessFetcherProvider.get();
        }

        @Override
        public FeedStore getFeedStore() {
            return feedStoreProvider.get();
        }

        public TokenStore getTokenStore() {
            return tokenStoreProvider.get();
        }
    }
}
