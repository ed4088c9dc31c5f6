package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.WindowManager;

import com.vungle.publisher.env.AndroidDevice;
import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's object graph (the component that its Dagger build generated, which no
 * registry serves): start() joins the SDK's own factories and members injectors in src/main/java,
 * one provider a type (the listeners of the SDK's two presenters and views get one each), and
 * gives the leaves plain instances, the context's services, the app's id, the base URL and the
 * listener that start() is given.
 */
public final class SdkComponent {
    private final DelegateFactory<Action2> action2Provider = new DelegateFactory<Action2>();
    private final DelegateFactory<ActionItem> actionItemProvider = new DelegateFactory<ActionItem>();
    private final DelegateFactory<AdBuilder> adBuilderProvider = new DelegateFactory<AdBuilder>();
    private final DelegateFactory<AdCallbackListener> adCallbackListenerProvider = new DelegateFactory<AdCallbackListener>();
    private final DelegateFactory<AdConfig> adConfigProvider = new DelegateFactory<AdConfig>();
    private final DelegateFactory<AdConfigExtendedBuilder> adConfigExtendedBuilderProvider = new DelegateFactory<AdConfigExtendedBuilder>();
    private final DelegateFactory<AdContainer> adContainerProvider = new DelegateFactory<AdContainer>();
    private final DelegateFactory<AdContainerConfig> adContainerConfigProvider = new DelegateFactory<AdContainerConfig>();
    private final DelegateFactory<AdContext> adContextProvider = new DelegateFactory<AdContext>();
    private final DelegateFactory<AdController> adControllerProvider = new DelegateFactory<AdController>();
    private final DelegateFactory<AdController2> adController2Provider = new DelegateFactory<AdController2>();
    private final DelegateFactory<AdControllerListener> adControllerListenerProvider = new DelegateFactory<AdControllerListener>();
    private final DelegateFactory<AdEventListener> adEventListenerProvider = new DelegateFactory<AdEventListener>();
    private final DelegateFactory<AdEventNotifier> adEventNotifierProvider = new DelegateFactory<AdEventNotifier>();
    private final DelegateFactory<AdHolder> adHolderProvider = new DelegateFactory<AdHolder>();
    private final DelegateFactory<AdImage> adImageProvider = new DelegateFactory<AdImage>();
    private final DelegateFactory<AdImageBuilder> adImageBuilderProvider = new DelegateFactory<AdImageBuilder>();
    private final DelegateFactory<AdListener> adListenerProvider = new DelegateFactory<AdListener>();
    private final DelegateFactory<AdLoader> adLoaderProvider = new DelegateFactory<AdLoader>();
    private final DelegateFactory<AdLoaderListener> adLoaderListenerProvider = new DelegateFactory<AdLoaderListener>();
    private final DelegateFactory<AdManager> adManagerProvider = new DelegateFactory<AdManager>();
    private final DelegateFactory<AdManagerListener> adManagerListenerProvider = new DelegateFactory<AdManagerListener>();
    private final DelegateFactory<AdPayload> adPayloadProvider = new DelegateFactory<AdPayload>();
    private final DelegateFactory<AdPresenter> adPresenterProvider = new DelegateFactory<AdPresenter>();
    private final DelegateFactory<AdPresenter2> adPresenter2Provider = new DelegateFactory<AdPresenter2>();
    private final DelegateFactory<AdPresenterListener> adPresenterListenerProvider = new DelegateFactory<AdPresenterListener>();
    private final DelegateFactory<AdRenderer> adRendererProvider = new DelegateFactory<AdRenderer>();
    private final DelegateFactory<AdRendererListener> adRendererListenerProvider = new DelegateFactory<AdRendererListener>();
    private final DelegateFactory<AdRequestBuilder> adRequestBuilderProvider = new DelegateFactory<AdRequestBuilder>();
    private final DelegateFactory<AdRequestConfig> adRequestConfigProvider = new DelegateFactory<AdRequestConfig>();
    private final DelegateFactory<AdRequestConfigBuilder> adRequestConfigBuilderProvider = new DelegateFactory<AdRequestConfigBuilder>();
    private final DelegateFactory<AdRequestDataBuilder> adRequestDataBuilderProvider = new DelegateFactory<AdRequestDataBuilder>();
    private final DelegateFactory<AdResponse> adResponseProvider = new DelegateFactory<AdResponse>();
    private final DelegateFactory<AdSession> adSessionProvider = new DelegateFactory<AdSession>();
    private final DelegateFactory<AdSessionConfig> adSessionConfigProvider = new DelegateFactory<AdSessionConfig>();
    private final DelegateFactory<AdTracker> adTrackerProvider = new DelegateFactory<AdTracker>();
    private final DelegateFactory<AdTrackerSender> adTrackerSenderProvider = new DelegateFactory<AdTrackerSender>();
    private final DelegateFactory<AdUnit> adUnitProvider = new DelegateFactory<AdUnit>();
    private final DelegateFactory<AdView> adViewProvider = new DelegateFactory<AdView>();
    private final DelegateFactory<AdView2> adView2Provider = new DelegateFactory<AdView2>();
    private final DelegateFactory<AdView3> adView3Provider = new DelegateFactory<AdView3>();
    private final DelegateFactory<AdViewConfig> adViewConfigProvider = new DelegateFactory<AdViewConfig>();
    private final DelegateFactory<AdViewListener> adViewListenerProvider = new DelegateFactory<AdViewListener>();
    private final DelegateFactory<AlertDialogCreator> alertDialogCreatorProvider = new DelegateFactory<AlertDialogCreator>();
    private final DelegateFactory<AndroidDevice> androidDeviceProvider = new DelegateFactory<AndroidDevice>();
    private final DelegateFactory<AndroidDevice.DeviceIdStrategy> androidDeviceDeviceIdStrategyProvider = new DelegateFactory<AndroidDevice.DeviceIdStrategy>();
    private final DelegateFactory<AppContext> appContextProvider = new DelegateFactory<AppContext>();
    private final DelegateFactory<AppState> appStateProvider = new DelegateFactory<AppState>();
    private final DelegateFactory<BannerHolder> bannerHolderProvider = new DelegateFactory<BannerHolder>();
    private final DelegateFactory<Cache> cacheProvider = new DelegateFactory<Cache>();
    private final DelegateFactory<CacheConfig> cacheConfigProvider = new DelegateFactory<CacheConfig>();
    private final DelegateFactory<CacheListener> cacheListenerProvider = new DelegateFactory<CacheListener>();
    private final DelegateFactory<CheckpointItem> checkpointItemProvider = new DelegateFactory<CheckpointItem>();
    private final DelegateFactory<ChunkSender> chunkSenderProvider = new DelegateFactory<ChunkSender>();
    private final DelegateFactory<Clock> clockProvider = new DelegateFactory<Clock>();
    private final DelegateFactory<Clock2> clock2Provider = new DelegateFactory<Clock2>();
    private final DelegateFactory<ClockListener> clockListenerProvider = new DelegateFactory<ClockListener>();
    private final DelegateFactory<CompositeAd> compositeAdProvider = new DelegateFactory<CompositeAd>();
    private final DelegateFactory<CompositeBuilder> compositeBuilderProvider = new DelegateFactory<CompositeBuilder>();
    private final DelegateFactory<Config> configProvider = new DelegateFactory<Config>();
    private final DelegateFactory<ConfigListener> configListenerProvider = new DelegateFactory<ConfigListener>();
    private final DelegateFactory<Context> contextProvider = new DelegateFactory<Context>();
    private final DelegateFactory<ControllerHolder> controllerHolderProvider = new DelegateFactory<ControllerHolder>();
    private final DelegateFactory<DataDetail> dataDetailProvider = new DelegateFactory<DataDetail>();
    private final DelegateFactory<Demographic> demographicProvider = new DelegateFactory<Demographic>();
    private final DelegateFactory<DeviceInfo> deviceInfoProvider = new DelegateFactory<DeviceInfo>();
    private final DelegateFactory<Dispatcher> dispatcherProvider = new DelegateFactory<Dispatcher>();
    private final DelegateFactory<DisplayComponentBuilder> displayComponentBuilderProvider = new DelegateFactory<DisplayComponentBuilder>();
    private final DelegateFactory<DownloadListener> downloadListenerProvider = new DelegateFactory<DownloadListener>();
    private final DelegateFactory<EventBus2> eventBus2Provider = new DelegateFactory<EventBus2>();
    private final DelegateFactory<EventBusHolder> eventBusHolderProvider = new DelegateFactory<EventBusHolder>();
    private final DelegateFactory<EventBusTarget> eventBusTargetProvider = new DelegateFactory<EventBusTarget>();
    private final DelegateFactory<EventQueue> eventQueueProvider = new DelegateFactory<EventQueue>();
    private final DelegateFactory<EventQueue2> eventQueue2Provider = new DelegateFactory<EventQueue2>();
    private final DelegateFactory<Events> eventsProvider = new DelegateFactory<Events>();
    private final DelegateFactory<ExtendedAdABuilder> extendedAdABuilderProvider = new DelegateFactory<ExtendedAdABuilder>();
    private final DelegateFactory<ExtendedAdAEntryBuilder> extendedAdAEntryBuilderProvider = new DelegateFactory<ExtendedAdAEntryBuilder>();
    private final DelegateFactory<ExtendedAdAEntryItemBuilder> extendedAdAEntryItemBuilderProvider = new DelegateFactory<ExtendedAdAEntryItemBuilder>();
    private final DelegateFactory<ExtendedAdCBuilder> extendedAdCBuilderProvider = new DelegateFactory<ExtendedAdCBuilder>();
    private final DelegateFactory<ExtendedAdCEntryBuilder> extendedAdCEntryBuilderProvider = new DelegateFactory<ExtendedAdCEntryBuilder>();
    private final DelegateFactory<ExtendedAdCEntryItemBuilder> extendedAdCEntryItemBuilderProvider = new DelegateFactory<ExtendedAdCEntryItemBuilder>();
    private final DelegateFactory<ExtendedAdReportBuilder> extendedAdReportBuilderProvider = new DelegateFactory<ExtendedAdReportBuilder>();
    private final DelegateFactory<ExtendedEventData> extendedEventDataProvider = new DelegateFactory<ExtendedEventData>();
    private final DelegateFactory<ExtendedEventItem> extendedEventItemProvider = new DelegateFactory<ExtendedEventItem>();
    private final DelegateFactory<FingerprintBase> fingerprintBaseProvider = new DelegateFactory<FingerprintBase>();
    private final DelegateFactory<FingerprintData> fingerprintDataProvider = new DelegateFactory<FingerprintData>();
    private final DelegateFactory<FingerprintDataDetail> fingerprintDataDetailProvider = new DelegateFactory<FingerprintDataDetail>();
    private final DelegateFactory<HistoryResult> historyResultProvider = new DelegateFactory<HistoryResult>();
    private final DelegateFactory<ImageListener> imageListenerProvider = new DelegateFactory<ImageListener>();
    private final DelegateFactory<InterstitialAdRequestBuilder> interstitialAdRequestBuilderProvider = new DelegateFactory<InterstitialAdRequestBuilder>();
    private final DelegateFactory<ItemAd> itemAdProvider = new DelegateFactory<ItemAd>();
    private final DelegateFactory<ItemBuilder> itemBuilderProvider = new DelegateFactory<ItemBuilder>();
    private final DelegateFactory<JsBridge> jsBridgeProvider = new DelegateFactory<JsBridge>();
    private final DelegateFactory<JsBridgeListener> jsBridgeListenerProvider = new DelegateFactory<JsBridgeListener>();
    private final DelegateFactory<JsonMapItem> jsonMapItemProvider = new DelegateFactory<JsonMapItem>();
    private final DelegateFactory<Listener2> listener2Provider = new DelegateFactory<Listener2>();
    private final DelegateFactory<LoaderListener> loaderListenerProvider = new DelegateFactory<LoaderListener>();
    private final DelegateFactory<LocalAdRequestBuilder> localAdRequestBuilderProvider = new DelegateFactory<LocalAdRequestBuilder>();
    private final DelegateFactory<Logger2> logger2Provider = new DelegateFactory<Logger2>();
    private final DelegateFactory<ModelListener> modelListenerProvider = new DelegateFactory<ModelListener>();
    private final DelegateFactory<Payload> payloadProvider = new DelegateFactory<Payload>();
    private final DelegateFactory<PreferenceStore> preferenceStoreProvider = new DelegateFactory<PreferenceStore>();
    private final DelegateFactory<ProgressHolder> progressHolderProvider = new DelegateFactory<ProgressHolder>();
    private final DelegateFactory<ReportAdAltRequestBuilder> reportAdAltRequestBuilderProvider = new DelegateFactory<ReportAdAltRequestBuilder>();
    private final DelegateFactory<ReportAdDispatcher> reportAdDispatcherProvider = new DelegateFactory<ReportAdDispatcher>();
    private final DelegateFactory<ReportAdManager> reportAdManagerProvider = new DelegateFactory<ReportAdManager>();
    private final DelegateFactory<ReportExtendedAdRequestBuilder> reportExtendedAdRequestBuilderProvider = new DelegateFactory<ReportExtendedAdRequestBuilder>();
    private final DelegateFactory<ReportRendererAdRequestBuilder> reportRendererAdRequestBuilderProvider = new DelegateFactory<ReportRendererAdRequestBuilder>();
    private final DelegateFactory<ReportTarget> reportTargetProvider = new DelegateFactory<ReportTarget>();
    private final DelegateFactory<ReportVideoAdRequestBuilder> reportVideoAdRequestBuilderProvider = new DelegateFactory<ReportVideoAdRequestBuilder>();
    private final DelegateFactory<RequestConfigDispatcher> requestConfigDispatcherProvider = new DelegateFactory<RequestConfigDispatcher>();
    private final DelegateFactory<RequestContext> requestContextProvider = new DelegateFactory<RequestContext>();
    private final DelegateFactory<ResourceReader> resourceReaderProvider = new DelegateFactory<ResourceReader>();
    private final DelegateFactory<Result2> result2Provider = new DelegateFactory<Result2>();
    private final DelegateFactory<SectionAd> sectionAdProvider = new DelegateFactory<SectionAd>();
    private final DelegateFactory<SectionBuilder> sectionBuilderProvider = new DelegateFactory<SectionBuilder>();
    private final DelegateFactory<Session> sessionProvider = new DelegateFactory<Session>();
    private final DelegateFactory<SessionConfig> sessionConfigProvider = new DelegateFactory<SessionConfig>();
    private final DelegateFactory<SessionEndDispatcher> sessionEndDispatcherProvider = new DelegateFactory<SessionEndDispatcher>();
    private final DelegateFactory<SessionInfo> sessionInfoProvider = new DelegateFactory<SessionInfo>();
    private final DelegateFactory<SessionListener> sessionListenerProvider = new DelegateFactory<SessionListener>();
    private final DelegateFactory<SessionStartDispatcher> sessionStartDispatcherProvider = new DelegateFactory<SessionStartDispatcher>();
    private final DelegateFactory<SessionState> sessionStateProvider = new DelegateFactory<SessionState>();
    private final DelegateFactory<SessionStateHolder> sessionStateHolderProvider = new DelegateFactory<SessionStateHolder>();
    private final DelegateFactory<Settings> settingsProvider = new DelegateFactory<Settings>();
    private final DelegateFactory<SettingsHelper> settingsHelperProvider = new DelegateFactory<SettingsHelper>();
    private final DelegateFactory<SettingsManager> settingsManagerProvider = new DelegateFactory<SettingsManager>();
    private final DelegateFactory<SettingsStore> settingsStoreProvider = new DelegateFactory<SettingsStore>();
    private final DelegateFactory<SharedPreferences> sharedPreferencesProvider = new DelegateFactory<SharedPreferences>();
    private final DelegateFactory<StateListener> stateListenerProvider = new DelegateFactory<StateListener>();
    private final DelegateFactory<Status2> status2Provider = new DelegateFactory<Status2>();
    private final DelegateFactory<Store> storeProvider = new DelegateFactory<Store>();
    private final DelegateFactory<StreamingAdDispatcher> streamingAdDispatcherProvider = new DelegateFactory<StreamingAdDispatcher>();
    private final DelegateFactory<TemplateAdBuilder> templateAdBuilderProvider = new DelegateFactory<TemplateAdBuilder>();
    private final DelegateFactory<TemplateComponentBuilder> templateComponentBuilderProvider = new DelegateFactory<TemplateComponentBuilder>();
    private final DelegateFactory<TimerHolder> timerHolderProvider = new DelegateFactory<TimerHolder>();
    private final DelegateFactory<TrackEventRequestData> trackEventRequestDataProvider = new DelegateFactory<TrackEventRequestData>();
    private final DelegateFactory<TrackInstallDispatcher> trackInstallDispatcherProvider = new DelegateFactory<TrackInstallDispatcher>();
    private final DelegateFactory<TrackedAd> trackedAdProvider = new DelegateFactory<TrackedAd>();
    private final DelegateFactory<TrackedAdBuilder> trackedAdBuilderProvider = new DelegateFactory<TrackedAdBuilder>();
    private final DelegateFactory<Tracker> trackerProvider = new DelegateFactory<Tracker>();
    private final DelegateFactory<TrackerConfig> trackerConfigProvider = new DelegateFactory<TrackerConfig>();
    private final DelegateFactory<TrackerListener> trackerListenerProvider = new DelegateFactory<TrackerListener>();
    private final DelegateFactory<UnfilledAdDispatcher> unfilledAdDispatcherProvider = new DelegateFactory<UnfilledAdDispatcher>();
    private final DelegateFactory<UrlResolver> urlResolverProvider = new DelegateFactory<UrlResolver>();
    private final DelegateFactory<VideoAdBBuilder> videoAdBBuilderProvider = new DelegateFactory<VideoAdBBuilder>();
    private final DelegateFactory<VideoAdReportBuilder> videoAdReportBuilderProvider = new DelegateFactory<VideoAdReportBuilder>();
    private final DelegateFactory<VideoView> videoViewProvider = new DelegateFactory<VideoView>();
    private final DelegateFactory<VideoViewHolder> videoViewHolderProvider = new DelegateFactory<VideoViewHolder>();
    private final DelegateFactory<ViewHolder> viewHolderProvider = new DelegateFactory<ViewHolder>();
    private final DelegateFactory<ViewLoader> viewLoaderProvider = new DelegateFactory<ViewLoader>();
    private final DelegateFactory<ViewModel> viewModelProvider = new DelegateFactory<ViewModel>();
    private final DelegateFactory<ViewModelHolder> viewModelHolderProvider = new DelegateFactory<ViewModelHolder>();
    private final DelegateFactory<VungleData> vungleDataProvider = new DelegateFactory<VungleData>();
    private final DelegateFactory<VungleProtocol> vungleProtocolProvider = new DelegateFactory<VungleProtocol>();
    private final DelegateFactory<WebViewClient2> webViewClient2Provider = new DelegateFactory<WebViewClient2>();
    private final DelegateFactory<WebViewClientListener> webViewClientListenerProvider = new DelegateFactory<WebViewClientListener>();
    private final DelegateFactory<WifiDevice> wifiDeviceProvider = new DelegateFactory<WifiDevice>();
    private final DelegateFactory<WifiManager> wifiManagerProvider = new DelegateFactory<WifiManager>();
    private final DelegateFactory<WindowManager> windowManagerProvider = new DelegateFactory<WindowManager>();
    private final DelegateFactory<WrapperFramework> wrapperFrameworkProvider = new DelegateFactory<WrapperFramework>();
    private final DelegateFactory<a$c> acProvider = new DelegateFactory<a$c>();
    private final DelegateFactory<agt> agtProvider = new DelegateFactory<agt>();
    private final DelegateFactory<bt> btProvider = new DelegateFactory<bt>();
    private final DelegateFactory<cf> cfProvider = new DelegateFactory<cf>();
    private final DelegateFactory<ds$a> dsaProvider = new DelegateFactory<ds$a>();
    private final DelegateFactory<dx$c> dxcProvider = new DelegateFactory<dx$c>();
    private final DelegateFactory<en> enProvider = new DelegateFactory<en>();
    private final DelegateFactory<en$a> enaProvider = new DelegateFactory<en$a>();
    private final DelegateFactory<eo> eoProvider = new DelegateFactory<eo>();
    private final DelegateFactory<eo$a> eoaProvider = new DelegateFactory<eo$a>();
    private final DelegateFactory<ep$a> epaProvider = new DelegateFactory<ep$a>();
    private final DelegateFactory<eu$a> euaProvider = new DelegateFactory<eu$a>();
    private final DelegateFactory<ft$a> ftaProvider = new DelegateFactory<ft$a>();
    private final DelegateFactory<gh> ghProvider = new DelegateFactory<gh>();
    private final DelegateFactory<gh$a> ghaProvider = new DelegateFactory<gh$a>();
    private final DelegateFactory<gm> gmProvider = new DelegateFactory<gm>();
    private final DelegateFactory<gm$a> gmaProvider = new DelegateFactory<gm$a>();
    private final DelegateFactory<gt> gtProvider = new DelegateFactory<gt>();
    private final DelegateFactory<gt$a> gtaProvider = new DelegateFactory<gt$a>();
    private final DelegateFactory<gy> gyProvider = new DelegateFactory<gy>();
    private final DelegateFactory<gy$a> gyaProvider = new DelegateFactory<gy$a>();
    private final DelegateFactory<j$a> jaProvider = new DelegateFactory<j$a>();
    private final DelegateFactory<jp$b> jpbProvider = new DelegateFactory<jp$b>();
    private final DelegateFactory<pn> pnProvider = new DelegateFactory<pn>();
    private final DelegateFactory<pv> pvProvider = new DelegateFactory<pv>();
    private final DelegateFactory<py> pyProvider = new DelegateFactory<py>();
    private final DelegateFactory<ql> qlProvider = new DelegateFactory<ql>();
    private final DelegateFactory<AdViewListener> adView3ListenerProvider = new DelegateFactory<AdViewListener>();
    private final DelegateFactory<AdPresenterListener> adPresenter2ListenerProvider = new DelegateFactory<AdPresenterListener>();

    private SdkComponent(Context context, String appId, String baseUrl, AdCallbackListener listener) {
        String sessionId = UUID.randomUUID().toString();
        String userAgent = System.getProperty("http.agent", "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL);
        action2Provider.setDelegatedProvider(ActionFactory.create(MembersInjectors.<Action2>noOp()));
        actionItemProvider.setDelegatedProvider(ActionItemFactory.create(ActionItemInjector.create(action2Provider)));
        adBuilderProvider.setDelegatedProvider(InstanceFactory.create(new AdBuilder()));
        adCallbackListenerProvider.setDelegatedProvider(InstanceFactory.create(listener));
        adConfigProvider.setDelegatedProvider(new Provider<AdConfig>() {
            @Override
            public AdConfig get() {
                return new AdConfigExtended(adContextProvider.get());
            }
        });
        adConfigExtendedBuilderProvider.setDelegatedProvider(AdConfigExtendedFactory.create(MembersInjectors.<AdConfigExtendedBuilder>noOp()));
        adContainerProvider.setDelegatedProvider(AdContainerFactory.create(AdContainerMembersInjector.create(logger2Provider, adContainerConfigProvider)));
        adContainerConfigProvider.setDelegatedProvider(AdContainerConfigFactory.create(AdContainerConfigMembersInjector.create(vungleProtocolProvider)));
        adContextProvider.setDelegatedProvider(InstanceFactory.create(new AdContext()));
        adControllerProvider.setDelegatedProvider(new Provider<AdController>() {
            @Override
            public AdController get() {
                return MembersInjectors.injectMembers(AdControllerMembersInjector.create(appContextProvider, adControllerListenerProvider), new AdController());
            }
        });
        adController2Provider.setDelegatedProvider(new Provider<AdController2>() {
            @Override
            public AdController2 get() {
                return MembersInjectors.injectMembers(AdController2MembersInjector.create(appContextProvider, adControllerListenerProvider), new AdController2());
            }
        });
        adControllerListenerProvider.setDelegatedProvider(AdControllerListenerFactory.create(AdControllerListenerMembersInjector.create(appContextProvider, adController2Provider)));
        adEventListenerProvider.setDelegatedProvider(DoubleCheck.provider(InstanceFactory.create(new AdEventListener())));
        adEventNotifierProvider.setDelegatedProvider(DoubleCheck.provider(AdEventNotifierProvider.create(AdEventNotifierInjector.create(eventBus2Provider, logger2Provider, adImageProvider))));
        adHolderProvider.setDelegatedProvider(AdHolderFactory.create(AdHolderContextInjector.create(contextProvider)));
        adImageProvider.setDelegatedProvider(InstanceFactory.create(new AdImage()));
        adImageBuilderProvider.setDelegatedProvider(new Provider<AdImageBuilder>() {
            @Override
            public AdImageBuilder get() {
                return MembersInjectors.injectMembers(EventBusMembersInjector.create(eventBus2Provider, adImageProvider, adEventListenerProvider), new AdImageBuilder());
            }
        });
        adListenerProvider.setDelegatedProvider(AdListenerProvider.create(AdListenerInjector.create(adEventNotifierProvider)));
        adLoaderProvider.setDelegatedProvider(AdLoaderFactory.create(AdLoaderMembersInjector.create(adLoaderListenerProvider)));
        adLoaderListenerProvider.setDelegatedProvider(AdLoaderListenerFactory.create(AdLoaderListenerMembersInjector.create(adLoaderProvider, adControllerListenerProvider)));
        adManagerProvider.setDelegatedProvider(DoubleCheck.provider(AdManagerFactory.create(MembersInjectors.<AdManager>noOp())));
        adManagerListenerProvider.setDelegatedProvider(DoubleCheck.provider(AdManagerListenerFactory.create(AdManagerListenerMembersInjector.create(appContextProvider, eventBus2Provider, adContextProvider, adManagerProvider, adCallbackListenerProvider, adLoaderListenerProvider))));
        adPayloadProvider.setDelegatedProvider(InstanceFactory.create(new AdPayload()));
        adPresenterProvider.setDelegatedProvider(AdPresenterFactory.create(AdPresenterMembersInjector.create(appContextProvider, adPresenterListenerProvider)));
        adPresenter2Provider.setDelegatedProvider(AdPresenter2Factory.create(AdPresenter2MembersInjector.create(appContextProvider, configListenerProvider, adContextProvider, adPresenter2ListenerProvider)));
        adPresenterListenerProvider.setDelegatedProvider(AdPresenterListenerFactory.create(AdPresenterListenerMembersInjector.create(appContextProvider, adPresenterProvider)));
        adRendererProvider.setDelegatedProvider(AdRendererFactory.create(AdRendererMembersInjector.create(appContextProvider, configListenerProvider, adContextProvider, adRendererListenerProvider, adView3ListenerProvider)));
        adRendererListenerProvider.setDelegatedProvider(AdRendererListenerFactory.create(AdRendererListenerMembersInjector.create(appContextProvider, configListenerProvider, clockListenerProvider, adView3ListenerProvider, adManagerListenerProvider, adRendererProvider)));
        adRequestBuilderProvider.setDelegatedProvider(AdRequestFactory.create(AdRequestMembersInjector.create(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, InstanceFactory.create(sessionId), wrapperFrameworkProvider, InstanceFactory.create(appId), extendedAdCBuilderProvider)));
        adRequestConfigProvider.setDelegatedProvider(SessionEventFactory.create(AdRequestConfigMembersInjector.create(deviceInfoProvider, preferenceStoreProvider)));
        adRequestConfigBuilderProvider.setDelegatedProvider(SessionEventItemFactory.create(AdRequestConfigBuilderMembersInjector.create(adRequestConfigProvider)));
        adRequestDataBuilderProvider.setDelegatedProvider(InstanceFactory.create(new AdRequestDataBuilder()));
        adResponseProvider.setDelegatedProvider(AdResponseFactory.create(AdResponseMembersInjector.create(eventsProvider, adSessionConfigProvider, adUnitProvider)));
        adSessionProvider.setDelegatedProvider(AdSessionFactory.create(MembersInjectors.<AdSession>noOp()));
        adSessionConfigProvider.setDelegatedProvider(AdSessionConfigFactory.create(AdSessionConfigMembersInjector.create(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, InstanceFactory.create(sessionId), wrapperFrameworkProvider, InstanceFactory.create(appId), adSessionProvider, adPayloadProvider)));
        adTrackerProvider.setDelegatedProvider(AdTrackerFactory.create(both(AdTrackerInjector.create(adListenerProvider, contextProvider, sharedPreferencesProvider), AdTrackerMembersInjector.create(adEventListenerProvider, storeProvider, logger2Provider, adTrackerSenderProvider))));
        adTrackerSenderProvider.setDelegatedProvider(InstanceFactory.create(new AdTrackerSender()));
        adUnitProvider.setDelegatedProvider(AdUnitFactory.create(AdUnitMembersInjector.create(adEventListenerProvider, storeProvider, logger2Provider, adBuilderProvider, clockProvider, eventBus2Provider, adContainerProvider)));
        adViewProvider.setDelegatedProvider(AdViewFactory.create(MembersInjectors.<AdView>noOp()));
        adView2Provider.setDelegatedProvider(AdView2Factory.create(AdView2MembersInjector.create(appContextProvider, adViewListenerProvider)));
        adView3Provider.setDelegatedProvider(AdView3Factory.create(AdView3MembersInjector.create(adView3ListenerProvider)));
        adViewConfigProvider.setDelegatedProvider(AdViewBuilderFactory.create(MembersInjectors.<AdViewConfig>noOp()));
        adViewListenerProvider.setDelegatedProvider(AdViewListenerFactory.create(AdViewListenerMembersInjector.create(appContextProvider, adView2Provider, adPresenterListenerProvider)));
        alertDialogCreatorProvider.setDelegatedProvider(AlertDialogCreatorFactory.create());
        androidDeviceProvider.setDelegatedProvider(DoubleCheck.provider(AndroidDeviceProvider.create(AndroidDeviceInjector.create(resourceReaderProvider, windowManagerProvider, contextProvider, eventBus2Provider, sharedPreferencesProvider, androidDeviceDeviceIdStrategyProvider, InstanceFactory.create(appId)))));
        androidDeviceDeviceIdStrategyProvider.setDelegatedProvider(InstanceFactory.create(new AndroidDevice.DeviceIdStrategy()));
        appContextProvider.setDelegatedProvider(InstanceFactory.create(new AppContext()));
        appStateProvider.setDelegatedProvider(InstanceFactory.create(new AppState()));
        bannerHolderProvider.setDelegatedProvider(InstanceFactory.create(new BannerHolder()));
        cacheProvider.setDelegatedProvider(DoubleCheck.provider(SessionTrackerProvider.create(SessionTrackerInjector.create(contextProvider, adContextProvider, cacheConfigProvider, deviceInfoProvider, eventBus2Provider, viewLoaderProvider, urlResolverProvider, logger2Provider, settingsManagerProvider, vungleProtocolProvider, adEventListenerProvider, sharedPreferencesProvider))));
        cacheConfigProvider.setDelegatedProvider(InstanceFactory.create(new CacheConfig()));
        cacheListenerProvider.setDelegatedProvider(InstanceFactory.create(new CacheListener()));
        checkpointItemProvider.setDelegatedProvider(CheckpointItemFactory.create(MembersInjectors.<CheckpointItem>noOp()));
        chunkSenderProvider.setDelegatedProvider(FingerprintChunkFactory.create(FingerprintChunkMembersInjector.create(eventsProvider, fingerprintDataProvider, fingerprintDataDetailProvider)));
        clockProvider.setDelegatedProvider(InstanceFactory.create(new Clock()));
        clock2Provider.setDelegatedProvider(InstanceFactory.create(new Clock2()));
        clockListenerProvider.setDelegatedProvider(InstanceFactory.create(new ClockListener()));
        compositeAdProvider.setDelegatedProvider(CompositeAdFactory.create(CompositeAdMembersInjector.create(appContextProvider, configListenerProvider, adContextProvider, compositeBuilderProvider, sectionBuilderProvider)));
        compositeBuilderProvider.setDelegatedProvider(CompositeBuilderFactory.create(CompositeBuilderMembersInjector.create(appContextProvider, configListenerProvider, clockListenerProvider, adViewConfigProvider, sectionBuilderProvider, compositeAdProvider, downloadListenerProvider)));
        configProvider.setDelegatedProvider(ConfigFactory.create(ConfigMembersInjector.create(storeProvider)));
        configListenerProvider.setDelegatedProvider(InstanceFactory.create(new ConfigListener()));
        contextProvider.setDelegatedProvider(InstanceFactory.create(context.getApplicationContext()));
        controllerHolderProvider.setDelegatedProvider(DoubleCheck.provider(ControllerHolderFactory.create(ControllerHolderInjector.create(settingsProvider, sessionProvider))));
        dataDetailProvider.setDelegatedProvider(FingerprintDataDetailFactory.create(FingerprintMembersInjector2.create(adEventListenerProvider, storeProvider, logger2Provider)));
        demographicProvider.setDelegatedProvider(InstanceFactory.create(new Demographic()));
        deviceInfoProvider.setDelegatedProvider(DoubleCheck.provider(DeviceInfoFactory.create(DeviceInfoInjector.create(settingsStoreProvider))));
        dispatcherProvider.setDelegatedProvider(InstanceFactory.create(new Dispatcher()));
        displayComponentBuilderProvider.setDelegatedProvider(InstanceFactory.create(new DisplayComponentBuilder()));
        downloadListenerProvider.setDelegatedProvider(InstanceFactory.create(new DownloadListener()));
        eventBus2Provider.setDelegatedProvider(DoubleCheck.provider(InstanceFactory.create(new EventBus2())));
        eventBusHolderProvider.setDelegatedProvider(new Provider<EventBusHolder>() {
            @Override
            public EventBusHolder get() {
                return MembersInjectors.injectMembers(EventBusMembersInjector2.create(eventBus2Provider, adManagerListenerProvider), new EventBusHolder());
            }
        });
        eventBusTargetProvider.setDelegatedProvider(new Provider<EventBusTarget>() {
            @Override
            public EventBusTarget get() {
                return MembersInjectors.injectMembers(EventBusInjector.create(eventBus2Provider), new EventBusTarget());
            }
        });
        eventQueueProvider.setDelegatedProvider(EventQueueFactory.create(EventQueueMembersInjector.create(eventsProvider, trackEventRequestDataProvider, eventQueue2Provider, clock2Provider)));
        eventQueue2Provider.setDelegatedProvider(InstanceFactory.create(new EventQueue2()));
        eventsProvider.setDelegatedProvider(InstanceFactory.create(new Events()));
        extendedAdABuilderProvider.setDelegatedProvider(ExtendedAdAFactory.create(ExtendedAdInjector.create(requestContextProvider, deviceInfoProvider, clockProvider, reportTargetProvider, preferenceStoreProvider, jsonMapItemProvider, extendedAdAEntryBuilderProvider)));
        extendedAdAEntryBuilderProvider.setDelegatedProvider(ExtendedAdAEntryFactory.create(ExtendedAdAEntryInjector.create(extendedAdAEntryItemBuilderProvider)));
        extendedAdAEntryItemBuilderProvider.setDelegatedProvider(ExtendedAdAEntryItemFactory.create(MembersInjectors.<ExtendedAdAEntryItemBuilder>noOp()));
        extendedAdCBuilderProvider.setDelegatedProvider(ExtendedAdCFactory.create(ExtendedAdCInjector.create(requestContextProvider, deviceInfoProvider, clockProvider, reportTargetProvider, preferenceStoreProvider, jsonMapItemProvider, extendedAdCEntryBuilderProvider, displayComponentBuilderProvider)));
        extendedAdCEntryBuilderProvider.setDelegatedProvider(ExtendedAdCEntryFactory.create(ExtendedAdCEntryInjector.create(extendedAdCEntryItemBuilderProvider)));
        extendedAdCEntryItemBuilderProvider.setDelegatedProvider(ExtendedAdCEntryItemFactory.create(MembersInjectors.<ExtendedAdCEntryItemBuilder>noOp()));
        extendedAdReportBuilderProvider.setDelegatedProvider(InstanceFactory.create(new ExtendedAdReportBuilder()));
        extendedEventDataProvider.setDelegatedProvider(ExtendedEventDataFactory.create(MembersInjectors.<ExtendedEventData>noOp()));
        extendedEventItemProvider.setDelegatedProvider(ExtendedEventItemFactory.create(ExtendedEventItemInjector.create(extendedEventDataProvider)));
        fingerprintBaseProvider.setDelegatedProvider(FingerprintFactory.create(MembersInjectors.<FingerprintBase>noOp()));
        fingerprintDataProvider.setDelegatedProvider(FingerprintDataFactory.create(FingerprintMembersInjector.create(deviceInfoProvider, InstanceFactory.create(appId), adRequestConfigBuilderProvider, fingerprintBaseProvider)));
        fingerprintDataDetailProvider.setDelegatedProvider(FingerprintDataDetailFactory2.create(FingerprintDataDetailMembersInjector.create(dataDetailProvider)));
        historyResultProvider.setDelegatedProvider(InstanceFactory.create(new HistoryResult()));
        imageListenerProvider.setDelegatedProvider(InstanceFactory.create(new ImageListener()));
        interstitialAdRequestBuilderProvider.setDelegatedProvider(InterstitialAdRequestFactory.create(InterstitialAdRequestMembersInjector.create(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, InstanceFactory.create(sessionId), wrapperFrameworkProvider, InstanceFactory.create(appId), templateAdBuilderProvider)));
        itemAdProvider.setDelegatedProvider(ItemAdFactory.create(ItemAdMembersInjector.create(appContextProvider, itemBuilderProvider)));
        itemBuilderProvider.setDelegatedProvider(ItemBuilderFactory.create(ItemBuilderMembersInjector.create(appContextProvider, itemAdProvider)));
        jsBridgeProvider.setDelegatedProvider(JsBridgeFactory.create(JsBridgeMembersInjector.create(appContextProvider, jsBridgeListenerProvider, webViewClientListenerProvider)));
        jsBridgeListenerProvider.setDelegatedProvider(JsBridgeListenerFactory.create(JsBridgeListenerMembersInjector.create(appContextProvider, eventBus2Provider, adContextProvider, jsBridgeProvider, trackerListenerProvider, InstanceFactory.create(appId), sessionListenerProvider, loaderListenerProvider, adLoaderListenerProvider, adView3ListenerProvider, cacheListenerProvider, cacheConfigProvider)));
        jsonMapItemProvider.setDelegatedProvider(JsonMapItemFactory.create(MembersInjectors.<JsonMapItem>noOp()));
        listener2Provider.setDelegatedProvider(InstanceFactory.create(new Listener2()));
        loaderListenerProvider.setDelegatedProvider(InstanceFactory.create(new LoaderListener()));
        localAdRequestBuilderProvider.setDelegatedProvider(LocalAdRequestFactory.create(LocalAdRequestMembersInjector.create(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, InstanceFactory.create(sessionId), wrapperFrameworkProvider, InstanceFactory.create(appId), adRequestDataBuilderProvider)));
        logger2Provider.setDelegatedProvider(DoubleCheck.provider(InstanceFactory.create(new Logger2())));
        modelListenerProvider.setDelegatedProvider(InstanceFactory.create(new ModelListener()));
        payloadProvider.setDelegatedProvider(PayloadFactory.create(PayloadMembersInjector.create(listener2Provider)));
        preferenceStoreProvider.setDelegatedProvider(InstanceFactory.create(new PreferenceStore()));
        progressHolderProvider.setDelegatedProvider(InstanceFactory.create(new ProgressHolder()));
        reportAdAltRequestBuilderProvider.setDelegatedProvider(InstanceFactory.create(new ReportAdAltRequestBuilder(baseUrl)));
        reportAdDispatcherProvider.setDelegatedProvider(DoubleCheck.provider(ReportAdDispatcherFactory.create(ReportAdDispatcherMembersInjector.create(reportExtendedAdRequestBuilderProvider, reportRendererAdRequestBuilderProvider, reportAdAltRequestBuilderProvider, reportVideoAdRequestBuilderProvider))));
        reportAdManagerProvider.setDelegatedProvider(DoubleCheck.provider(ReportAdManagerFactory.create(ReportAdManagerMembersInjector.create(eventsProvider, reportAdDispatcherProvider, adTrackerProvider))));
        reportExtendedAdRequestBuilderProvider.setDelegatedProvider(ReportExtendedAdRequestBuilderFactory.create(ReportExtendedAdRequestBuilderMembersInjector.create(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, InstanceFactory.create(baseUrl), wrapperFrameworkProvider, InstanceFactory.create(userAgent), extendedAdReportBuilderProvider)));
        reportRendererAdRequestBuilderProvider.setDelegatedProvider(InstanceFactory.create(new ReportRendererAdRequestBuilder()));
        reportTargetProvider.setDelegatedProvider(ReportTargetFactory.create(ReportTargetInjector.create(contextProvider, adConfigProvider, appStateProvider, sessionInfoProvider, eventQueueProvider, preferenceStoreProvider)));
        reportVideoAdRequestBuilderProvider.setDelegatedProvider(ReportVideoAdRequestBuilderFactory.create(ReportVideoAdRequestBuilderMembersInjector.create(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, InstanceFactory.create(baseUrl), wrapperFrameworkProvider, InstanceFactory.create(userAgent), videoAdReportBuilderProvider)));
        requestConfigDispatcherProvider.setDelegatedProvider(InstanceFactory.create(new RequestConfigDispatcher(baseUrl)));
        requestContextProvider.setDelegatedProvider(new Provider<RequestContext>() {
            @Override
            public RequestContext get() {
                return MembersInjectors.injectMembers(RequestContextInjector.create(contextProvider, demographicProvider, deviceInfoProvider), new RequestContext());
            }
        });
        resourceReaderProvider.setDelegatedProvider(InstanceFactory.create(new ResourceReader()));
        result2Provider.setDelegatedProvider(ResultFactory.create());
        sectionAdProvider.setDelegatedProvider(SectionAdFactory.create(SectionAdMembersInjector.create(appContextProvider, sectionBuilderProvider)));
        sectionBuilderProvider.setDelegatedProvider(SectionBuilderFactory.create(SectionBuilderMembersInjector.create(appContextProvider, sectionAdProvider, itemBuilderProvider)));
        sessionProvider.setDelegatedProvider(DoubleCheck.provider(SessionFactory.create(SessionInjector.create(eventBus2Provider, adEventListenerProvider, historyResultProvider, deviceInfoProvider, bannerHolderProvider, sessionStateHolderProvider, videoViewHolderProvider))));
        sessionConfigProvider.setDelegatedProvider(new Provider<SessionConfig>() {
            @Override
            public SessionConfig get() {
                return MembersInjectors.injectMembers(SessionConfigMembersInjector.create(adEventListenerProvider), new SessionConfig());
            }
        });
        sessionEndDispatcherProvider.setDelegatedProvider(InstanceFactory.create(new SessionEndDispatcher(baseUrl)));
        sessionInfoProvider.setDelegatedProvider(SessionInfoFactory.create(SessionInfoInjector.create(appStateProvider)));
        sessionListenerProvider.setDelegatedProvider(InstanceFactory.create(new SessionListener()));
        sessionStartDispatcherProvider.setDelegatedProvider(InstanceFactory.create(new SessionStartDispatcher(baseUrl)));
        sessionStateProvider.setDelegatedProvider(SessionStateFactory.create(MembersInjectors.<SessionState>noOp()));
        sessionStateHolderProvider.setDelegatedProvider(DoubleCheck.provider(SessionStateHolderFactory.create(SessionStateHolderInjector.create(sessionStateProvider))));
        settingsProvider.setDelegatedProvider(InstanceFactory.create(new Settings()));
        settingsHelperProvider.setDelegatedProvider(DoubleCheck.provider(SettingsHelperProvider.create(SettingsHelperInjector.create(eventBus2Provider))));
        settingsManagerProvider.setDelegatedProvider(DoubleCheck.provider(SettingsManagerProvider.create(SettingsManagerInjector.create(eventBus2Provider, logger2Provider, settingsHelperProvider, sharedPreferencesProvider))));
        settingsStoreProvider.setDelegatedProvider(InstanceFactory.create(new SettingsStore()));
        sharedPreferencesProvider.setDelegatedProvider(InstanceFactory.create(context.getSharedPreferences("vungle", Context.MODE_PRIVATE)));
        stateListenerProvider.setDelegatedProvider(InstanceFactory.create(new StateListener()));
        status2Provider.setDelegatedProvider(StatusFactory.create(StatusMembersInjector.create(adConfigExtendedBuilderProvider)));
        storeProvider.setDelegatedProvider(InstanceFactory.create(new Store()));
        streamingAdDispatcherProvider.setDelegatedProvider(InstanceFactory.create(new StreamingAdDispatcher(baseUrl)));
        templateAdBuilderProvider.setDelegatedProvider(TemplateAdFactory.create(TemplateAdInjector.create(requestContextProvider, deviceInfoProvider, clockProvider, reportTargetProvider, preferenceStoreProvider, jsonMapItemProvider, templateComponentBuilderProvider)));
        templateComponentBuilderProvider.setDelegatedProvider(InstanceFactory.create(new TemplateComponentBuilder()));
        timerHolderProvider.setDelegatedProvider(InstanceFactory.create(new TimerHolder()));
        trackEventRequestDataProvider.setDelegatedProvider(TrackEventRequestFactory.create(TrackEventRequestMembersInjector.create(deviceInfoProvider)));
        trackInstallDispatcherProvider.setDelegatedProvider(InstanceFactory.create(new TrackInstallDispatcher(baseUrl)));
        trackedAdProvider.setDelegatedProvider(new Provider<TrackedAd>() {
            @Override
            public TrackedAd get() {
                return MembersInjectors.injectMembers(TrackedAdMembersInjector.create(appContextProvider, trackedAdBuilderProvider), new TrackedAd());
            }
        });
        trackedAdBuilderProvider.setDelegatedProvider(InstanceFactory.create(new TrackedAdBuilder()));
        trackerProvider.setDelegatedProvider(TrackerFactory.create(TrackerMembersInjector.create(trackerConfigProvider)));
        trackerConfigProvider.setDelegatedProvider(TrackerBuilderFactory.create(TrackerBuilderMembersInjector.create(trackerProvider, trackedAdBuilderProvider)));
        trackerListenerProvider.setDelegatedProvider(InstanceFactory.create(new TrackerListener()));
        unfilledAdDispatcherProvider.setDelegatedProvider(InstanceFactory.create(new UnfilledAdDispatcher(baseUrl)));
        urlResolverProvider.setDelegatedProvider(InstanceFactory.create(new UrlResolver()));
        videoAdBBuilderProvider.setDelegatedProvider(VideoAdBFactory.create(VideoAdBInjector.create(requestContextProvider, deviceInfoProvider, clockProvider, reportTargetProvider, preferenceStoreProvider, jsonMapItemProvider, extendedEventItemProvider)));
        videoAdReportBuilderProvider.setDelegatedProvider(InstanceFactory.create(new VideoAdReportBuilder()));
        videoViewProvider.setDelegatedProvider(VideoViewFactory.create(VideoViewInjector.create(adEventListenerProvider, alertDialogCreatorProvider, deviceInfoProvider, eventBus2Provider, viewHolderProvider, contextProvider, stateListenerProvider, viewModelHolderProvider, trackerProvider, adHolderProvider, timerHolderProvider, progressHolderProvider)));
        videoViewHolderProvider.setDelegatedProvider(DoubleCheck.provider(VideoViewHolderFactory.create(VideoViewHolderInjector.create(videoViewProvider))));
        viewHolderProvider.setDelegatedProvider(ViewHolderFactory.create(ViewHolderMembersInjector.create(webViewClientListenerProvider, modelListenerProvider)));
        viewLoaderProvider.setDelegatedProvider(InstanceFactory.create(new ViewLoader()));
        viewModelProvider.setDelegatedProvider(ViewModelFactory.create(ViewModelInjector.create(eventBus2Provider)));
        viewModelHolderProvider.setDelegatedProvider(DoubleCheck.provider(ViewModelHolderFactory.create(ViewModelHolderInjector.create(viewModelProvider))));
        vungleDataProvider.setDelegatedProvider(VungleDataFactory.create(VungleDataMembersInjector.create(chunkSenderProvider, dispatcherProvider, adEventListenerProvider, logger2Provider)));
        vungleProtocolProvider.setDelegatedProvider(DoubleCheck.provider(VungleProtocolFactory.create(VungleProtocolMembersInjector.create(eventBus2Provider, cacheProvider, reportAdManagerProvider, requestConfigDispatcherProvider, streamingAdDispatcherProvider, sessionEndDispatcherProvider, sessionStartDispatcherProvider, trackInstallDispatcherProvider, unfilledAdDispatcherProvider, adEventListenerProvider, logger2Provider))));
        webViewClient2Provider.setDelegatedProvider(WebViewClient2Factory.create(MembersInjectors.<WebViewClient2>noOp()));
        webViewClientListenerProvider.setDelegatedProvider(WebViewClientListenerFactory.create(WebViewClientListenerMembersInjector.create(webViewClient2Provider)));
        wifiDeviceProvider.setDelegatedProvider(DoubleCheck.provider(WifiDeviceProvider.create(WifiDeviceInjector.create(contextProvider, eventBus2Provider, logger2Provider, wifiManagerProvider))));
        wifiManagerProvider.setDelegatedProvider(InstanceFactory.create((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)));
        windowManagerProvider.setDelegatedProvider(InstanceFactory.create((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)));
        wrapperFrameworkProvider.setDelegatedProvider(InstanceFactory.create(new WrapperFramework()));
        acProvider.setDelegatedProvider(h.a(MembersInjectors.<a$c>noOp()));
        agtProvider.setDelegatedProvider(InstanceFactory.create(new agt()));
        btProvider.setDelegatedProvider(InstanceFactory.create(new bt()));
        cfProvider.setDelegatedProvider(InstanceFactory.create(new cf()));
        dsaProvider.setDelegatedProvider(InstanceFactory.create(new ds$a()));
        dxcProvider.setDelegatedProvider(InstanceFactory.create(new dx$c()));
        enProvider.setDelegatedProvider(gc.a(gf.a(cfProvider, eoaProvider, enaProvider)));
        enaProvider.setDelegatedProvider(gd.a(ge.a(cfProvider, jaProvider, enProvider, ghaProvider)));
        eoProvider.setDelegatedProvider(new Provider<eo>() {
            @Override
            public eo get() {
                return MembersInjectors.injectMembers(gb.a(cfProvider, qlProvider, eoaProvider), new eo());
            }
        });
        eoaProvider.setDelegatedProvider(new Provider<eo$a>() {
            @Override
            public eo$a get() {
                return MembersInjectors.injectMembers(ga.a(cfProvider, qlProvider, agtProvider, InstanceFactory.create(appId), epaProvider, jpbProvider, eoProvider, enaProvider, btProvider, euaProvider, dsaProvider, ftaProvider), new eo$a());
            }
        });
        epaProvider.setDelegatedProvider(InstanceFactory.create(new ep$a()));
        euaProvider.setDelegatedProvider(InstanceFactory.create(new eu$a()));
        ftaProvider.setDelegatedProvider(InstanceFactory.create(new ft$a()));
        ghProvider.setDelegatedProvider(gi.a(gl.a(pnProvider, pyProvider)));
        ghaProvider.setDelegatedProvider(gj.a(gk.a(ghProvider)));
        gmProvider.setDelegatedProvider(gn.a(gq.a(cfProvider, gmaProvider)));
        gmaProvider.setDelegatedProvider(go.a(gp.a(cfProvider, pnProvider, pvProvider, gmProvider)));
        gtProvider.setDelegatedProvider(gu.a(gx.a(cfProvider, dxcProvider, agtProvider)));
        gtaProvider.setDelegatedProvider(gv.a(gw.a(gtProvider)));
        gyProvider.setDelegatedProvider(gz.a(MembersInjectors.<gy>noOp()));
        gyaProvider.setDelegatedProvider(ha.a(MembersInjectors.<gy$a>noOp()));
        jaProvider.setDelegatedProvider(InstanceFactory.create(new j$a()));
        jpbProvider.setDelegatedProvider(InstanceFactory.create(new jp$b()));
        pnProvider.setDelegatedProvider(InstanceFactory.create(new pn()));
        pvProvider.setDelegatedProvider(InstanceFactory.create(new pv()));
        pyProvider.setDelegatedProvider(InstanceFactory.create(new py()));
        qlProvider.setDelegatedProvider(InstanceFactory.create(new ql()));
        adView3ListenerProvider.setDelegatedProvider(AdView3ListenerFactory.create(AdView3ListenerMembersInjector.create(adView3Provider, adLoaderListenerProvider)));
        adPresenter2ListenerProvider.setDelegatedProvider(AdPresenter2ListenerFactory.create(AdPresenter2ListenerMembersInjector.create(appContextProvider, configListenerProvider, clockListenerProvider, jsBridgeListenerProvider, imageListenerProvider, adPresenter2Provider, downloadListenerProvider)));
    }

    private static <T> MembersInjector<T> both(final MembersInjector<T> first, final MembersInjector<T> second) {
        return new MembersInjector<T>() {
            @Override
            public void injectMembers(T instance) {
                first.injectMembers(instance);
                second.injectMembers(instance);
            }
        };
    }

    /**
     * Starts the SDK: builds its graph, hands the app's listener to its event notifier and sends
     * the session's start.
     */
    public static SdkComponent start(Context context, String appId, String baseUrl, AdCallbackListener listener) {
        SdkComponent component = new SdkComponent(context, appId, baseUrl, listener);
        AdEventNotifier notifier = component.adEventNotifier();
        notifier.listener = listener;
        notifier.placementId = appId;
        component.protocol().sendSessionStart(System.currentTimeMillis() / 1000L);
        return component;
    }

    public AdEventNotifier adEventNotifier() {
        return adEventNotifierProvider.get();
    }

    public VungleProtocol protocol() {
        return vungleProtocolProvider.get();
    }
}
