package unnamed;

import android.content.Context;

/**
 * The app-wide objects, created once by the application.
 */
public class AppComponent implements AppComponent2 {
    private final HomeSettings homeSettings;
    private final Tracker eventTracker;
    private final SessionInfo sessionInfo;
    public final AppServices services;
    final SessionProvider sessionProvider = new SessionProvider();
    final ExternalLinkOpener linkOpener = new ExternalLinkOpener();
    final PlayerController playerController = new PlayerController();
    /** Activates a telco operator's offer (the telco screen). */
    public final TelcoService telcoService = new TelcoService();

    public AppComponent(Context context) {
        this.homeSettings = new HomeSettings(context.getSharedPreferences("home", Context.MODE_PRIVATE));
        this.eventTracker = new Tracker();
        this.sessionInfo = new SessionInfo();
        this.services = new AppServices();
        this.albumFavorites = new AlbumFavoriteManager(context);
        this.artistFavorites = new ArtistFavoriteManager(context);
        this.playlistFavorites = new PlaylistFavoriteManager(context);
        this.showFavorites = new ShowFavoriteManager(context);
        this.favoritesRepository = new FavoritesRepository(context);
        this.initialize(new CoreModule(context));
        this.config = new Config(context.getSharedPreferences("config", Context.MODE_PRIVATE));
        this.onboardingConfig = new Config.Setting(context.getSharedPreferences("config", Context.MODE_PRIVATE), "onboarding_enabled", true);
        this.eventTracker.config = this.config;
        this.eventTracker.events = this.mediaSources;
        this.eventTracker.statusStore = this.sessionProvider;
    }

    /** Where the content of the app's screens is loaded from and changed. */
    public final ContentRequestManager getDataSource() {
        return this.applicationComponent.componentContractProvider().get().getContentRequestManager();
    }

    public final HomeSettings getHomeSettings() {
        return this.homeSettings;
    }

    public final Tracker getEventTracker() {
        return this.eventTracker;
    }

    public final SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    /** Loads the covers of the app's items. */
    public final com.bumptech.glide.RequestManager getCoverLoader() {
        return com.bumptech.glide.Glide.with(deezer.android.app.DZMidlet.instance);
    }

    private javax.inject.Provider<AppComponent> appComponentProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<Preferences> preferencesProvider;
    private javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider;
    private ApplicationComponent applicationComponent;
    private SubComponent subComponent;
    private javax.inject.Provider<RemoteApi> remoteApiProvider;

    /** Builds the app's graph from the core module: each object is made once, when first asked. */
    private void initialize(CoreModule module) {
        this.appComponentProvider = ProvidedAppComponentFactory.create(module);
        this.contextProvider = ProvidedContextFactory.create(module);
        this.preferencesProvider = dagger.internal.DoubleCheck.provider(ProvidedPreferencesFactory.create(module));
        this.connectionMonitorProvider = dagger.internal.DoubleCheck.provider(ProvidedConnectionMonitorFactory.create(module, this.contextProvider));
        this.remoteApiProvider = dagger.internal.DoubleCheck.provider(ProvidedRemoteApiFactory.create(module));
        this.applicationComponent = new ApplicationComponent(new ApplicationComponentModule(this));
        this.subComponent = new SubComponent(new SubComponentModule(this), new ContextModule());
    }

    @Override
    public final AppComponent appComponent() {
        return this.appComponentProvider.get();
    }

    @Override
    public final Context context() {
        return this.contextProvider.get();
    }

    @Override
    public final Preferences preferences() {
        return this.preferencesProvider.get();
    }

    @Override
    public final ConnectionMonitor connectionMonitor() {
        return this.connectionMonitorProvider.get();
    }

    private Config config;

    public final synchronized Config getConfig() {
        if (this.config == null) {
            this.config = new Config(deezer.android.app.DZMidlet.instance.getSharedPreferences("config", Context.MODE_PRIVATE));
        }
        return this.config;
    }

    /** The app's id: the package that it is installed under. */
    public final String getAppId() {
        return deezer.android.app.DZMidlet.instance.getPackageName();
    }

    private StatsLogger statsLogger;

    /** The size of a log file, and of a batch of logs sent at once. */
    private static final int LOG_FILE_SIZE = 4096;

    private static Clock logBatchSize() {
        return new Clock() {
            @Override
            public long getBatchSize() {
                return LOG_FILE_SIZE;
            }
        };
    }

    /** The stats logger: it stores the tracker's events and sends them to the API in batches. */
    public final synchronized StatsLogger getStatsLogger() {
        if (this.statsLogger == null) {
            deezer.android.app.DZMidlet app = deezer.android.app.DZMidlet.instance;
            Clock batchSize = logBatchSize();
            RemoteApiClient client = this.subComponent.remoteApiClient();
            RemoteApi remoteApi = client.remoteApi;
            ApiClient apiClient = client.apiClient;
            DefaultLogSender transport = new DefaultLogSender(remoteApi, batchSize, app.components.connectionMonitor,
                    new RequestQueue.CallbackQueue(), apiClient, new RequestFactoryBase(), new RequestFactory());
            // Anonymous logs are only sent in batches, so their sender never sends one directly.
            AnonymousLogSender anonymousTransport = new AnonymousLogSender(remoteApi, batchSize, app.components.connectionMonitor,
                    new RequestQueue.CallbackQueue(), apiClient, new RequestFactoryBase(), new RequestFactory());
            this.statsLogger = new StatsLogger(this.eventTracker,
                    new LogSender(new LogFileStore(app, "stats", LOG_FILE_SIZE), transport, true), transport,
                    new LogSender(new LogFileStore(app, "anonymous_stats", LOG_FILE_SIZE), anonymousTransport, false), anonymousTransport);
        }
        return this.statsLogger;
    }

    private LogSender streamLogSender;

    /** Sends the player's stream logs one by one (StreamLogSender), storing those that can't go yet. */
    public final synchronized LogSender getStreamLogSender() {
        if (this.streamLogSender == null) {
            deezer.android.app.DZMidlet app = deezer.android.app.DZMidlet.instance;
            Clock batchSize = logBatchSize();
            RemoteApiClient client = this.subComponent.remoteApiClient();
            this.streamLogSender = new LogSender(new LogFileStore(app, "stream", LOG_FILE_SIZE),
                    new StreamLogSender(client.remoteApi, batchSize, app.components.connectionMonitor,
                            new RequestQueue.CallbackQueue(), client.apiClient, new RequestFactoryBase(), new RequestFactory()), true);
        }
        return this.streamLogSender;
    }

    @Override
    public final AppComponents appComponents() {
        return deezer.android.app.DZMidlet.instance.components;
    }

    /** The request layer's component, made with the app's graph as its parent. */
    public final ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }

    /** The user's library (favourites, follows, subscriptions) that the item menus change. */
    final LibraryController libraryController = new LibraryController();

    public final LibraryController getLibraryController() {
        return this.libraryController;
    }

    @Override
    public final RemoteApi remoteApi() {
        return this.remoteApiProvider.get();
    }

    public final ConnectionMonitor getConnectionMonitor() {
        return connectionMonitor();
    }

    /** The pages last loaded from the API, by name. */
    private final CacheInjector pageCache = new CacheInjector();

    public final CacheInjector getPageCache() {
        return this.pageCache;
    }

    private LiveSocketClient liveSocketClient;

    /**
     * The live websocket client of the logged-in user (null when logged out), connected to the
     * live_socket_url setting; the live messages that it receives are posted on the event bus.
     */
    public final synchronized LiveSocketClient getLiveSocketClient() {
        SessionProvider.ensureLoaded();
        User user = SessionProvider.getUser();
        if (this.liveSocketClient != null && (user == null || !java.util.Objects.equals(this.liveSocketClient.path, user.getId()))) {
            this.liveSocketClient.stopSocket();
            this.liveSocketClient = null;
        }
        if (this.liveSocketClient == null && user != null) {
            final LiveSocketClient client = new LiveSocketClient(new okhttp3.OkHttpClient(), new UserLivePackets(user.getId()),
                    org.greenrobot.eventbus.EventBus.getDefault());
            client.path = user.getId();
            final String baseUrl = context().getString(deezer.android.app.R.string.live_socket_url);
            // The socket thread takes commands once its looper runs: the connection starts there.
            new android.os.Handler(client.sender.getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    client.updateBaseUrl(baseUrl);
                    client.startConnection();
                }
            });
            this.liveSocketClient = client;
        }
        return this.liveSocketClient;
    }

    private final Navigator navigator = new Navigator();

    private final LyricsSource lyricsSource = new LyricsSource();

    /** Where the lyrics of the played tracks come from. */
    public final LyricsSource getMediaSource() {
        return this.lyricsSource;
    }

    /** The logged-in user's profile, or null when nobody is logged in. */
    public final UserProfile getUserProfile() {
        return LicenceManager.getUser();
    }

    public final Navigator getNavigator() {
        return this.navigator;
    }

    final MediaSources mediaSources = new MediaSources();

    /** The user's settings and account, as the login stored them with the session. */
    @Override
    public final UserSettings libraryState() {
        return new UserSettings(context().getSharedPreferences("session", Context.MODE_PRIVATE));
    }

    /** What gives the licence of the session: the user's settings. */
    public final LicenceProvider getLicenceProvider() {
        return libraryState().appSettings;
    }

    /** The app's settings as its pages read them: the user's settings. */
    public final UserSettings getAppConfig() {
        return libraryState();
    }

    /** The Jackson mappers that the content parsers read the API's answers with. */
    @Override
    public final ObjectMapperProvider objectMapperProvider() {
        return ContentApi.MAPPERS;
    }

    private RxSource rxSource;

    /** The containers that the user keeps synced. */
    public final synchronized RxSource getRxSource() {
        if (this.rxSource == null) {
            this.rxSource = new RxSource();
        }
        return this.rxSource;
    }

    /** The covers that the app keeps: one cache for the whole app, as the cover providers' default. */
    final CoverCache coverCache = new CoverCache() {
    };

    /** The user's settings, as the login stored them with the session. */
    final SettingsHolder settingsHolder = new SettingsHolder(deezer.android.app.DZMidlet.instance);

    /** The search page's favourite toggles, and the favourites (followed users) that it listens to. */
    public final AlbumFavoriteManager albumFavorites;
    public final ArtistFavoriteManager artistFavorites;
    public final PlaylistFavoriteManager playlistFavorites;
    public final ShowFavoriteManager showFavorites;
    public final FavoritesRepository favoritesRepository;

    private final SessionStore sessionStore = new SessionStore();

    @Override
    public final PercentageProvider userProvider() {
        return this.sessionStore;
    }

    @Override
    public final PreferencesProvider preferencesProvider() {
        return new PreferencesProviderAdapter(null, preferences());
    }

    @Override
    public final SessionStore playerSettings() {
        return this.sessionStore;
    }

    @Override
    public final AnalyticsSender settingsBridge() {
        return new AnalyticsSender(getEventTracker());
    }

    /** The logged-in user, as the request layer's components read it. */
    @Override
    public final PercentageProvider percentageProvider() {
        return this.sessionStore;
    }
    private final EventBus2 eventBus = new EventBus2(org.greenrobot.eventbus.EventBus.getDefault());

    /** The bus that the features post their events on: the app's bus. */
    public final EventBus2 getEventBus() {
        return this.eventBus;
    }

    /** Logs the paywall's events, with the app's version. */
    public final PaywallTracker paywallTracker() {
        Context context = this.contextProvider.get();
        long versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        return new PaywallTracker(getEventTracker(), versionCode);
    }

    private final ConfigProvider configProvider = new ConfigProvider();

    public final ConfigProvider getConfigProvider() {
        return this.configProvider;
    }

    /** The onboarding's views that its flow controller writes to; the onboarding screen sets them. */
    private final OnboardingViewHolder viewHolder = new OnboardingViewHolder();

    public final OnboardingViewHolder getViewHolder() {
        return this.viewHolder;
    }

    /** The onboarding's progress, as the onboarding screen hands it in (none until it does). */
    ProgressProvider onboardingProgress;

    public final ProgressProvider getPercentageProvider() {
        return this.onboardingProgress;
    }

    @Override
    public final EventBus2 eventBus() {
        return getEventBus();
    }

    /** Resolves the app's links: its navigator. */
    public final Navigator getLinkResolver() {
        return getNavigator();
    }

    @Override
    public final Navigator settings() {
        return getNavigator();
    }

    /** The app's player: the controller that plays the requests. */
    @Override
    public final Player player() {
        return this.playerController;
    }

    @Override
    public final AlarmHelper alarmHelper() {
        return new AlarmHelper(context());
    }

    @Override
    public final ErrorReporter getErrorReporter() {
        return ErrorReporter.INSTANCE;
    }

    @Override
    public final String getAccountId() {
        return LicenceManager.getUserId();
    }

    /** The albums and playlists that the content loader of the component module loads into. */
    /** Whether the app can't reach the network now. */
    public final boolean isOffline() {
        return connectionMonitor().isOffline();
    }

    /** Whether a new user goes through the onboarding (on unless the config turns it off). */
    public final Config.Setting onboardingConfig;
    public final AlbumManager contentCache = new AlbumManager();
    public final PlaylistManager contentExecutor = new PlaylistManager();
}
