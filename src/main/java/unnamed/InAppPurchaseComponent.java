/*
 * Wires the in-app purchase dependency graph. Builder collects an InAppPurchaseModule and an
 * AppComponent, build() checks both, and the constructor runs initialize() once to create every
 * provider. The providers for context, app components, remote API and preferences forward to the
 * AppComponent, and the rest come from factory classes fed with the module and the providers made
 * before them. inject() fills an InAppPurchaseActivity through a members injector fed by the
 * view-model provider, which is built on the same cached presenter provider that presenter()
 * reads. Only the presenter provider is wrapped in DoubleCheck here.
 */
package unnamed;

import android.content.Context;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InAppPurchaseComponent implements InAppPurchaseGraph {
    private MembersInjector<InAppPurchaseActivity> inAppPurchaseActivityMembersInjector;
    /**
     * The DoubleCheck wrapper builds the presenter on the first get(). Every later call, from
     * presenter() or through the view-model provider, returns that same instance for this
     * component's lifetime.
     */
    private Provider<PurchasePresenter> providePurchasePresenterProvider;
    private Provider<Context> contextProvider;
    private Provider<AppComponents> appComponentsProvider;
    private Provider<PurchaseVerifier> providePurchaseVerifierProvider;
    private Provider<RemoteApi> remoteApiProvider;
    private Provider<Preferences> providePreferencesProvider;
    private Provider<PurchaseInfo> providePurchaseInfoProvider;
    private Provider<PurchaseStorage> providePurchaseStorageProvider;
    private Provider<PurchaseSource> providePurchaseBillingProvider;
    private Provider<TrialEndPresenter> provideTrialEndPresenterProvider;
    private Provider<Tracker> provideAnalyticsProvider;
    private Provider<EventSource> provideEventSourceProvider;
    private Provider<InAppPurchaseTracker> inAppPurchaseTrackerProvider;
    private Provider<ReloadEvent> providePurchaseReloadSignalProvider;
    private Provider<PurchaseSession> providePurchaseSessionProvider;
    private Provider<PurchaseViewContract> inAppPurchaseViewProvider;
    private Provider<PurchaseViewModel> providesPurchaseQueueObserverProvider;

    private InAppPurchaseComponent(Builder builder) {
        // The only call to this private constructor is build(), which passes itself, so this
        // assertion never sees null in practice.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order because each factory captures the current value of
     * the provider fields it is given. If a provider were passed before its own assignment, the
     * factory would hold null.
     */
    private void initialize(final Builder builder) {

        this.contextProvider = new InjectionFactory<Context>() {
            // Copies builder.appComponent when the provider is created, so later writes to the
            // public Builder field do not reach this provider. appComponent.context() is called
            // again on every get().
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };


        this.appComponentsProvider = new InjectionFactory<AppComponents>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppComponents get() {
                return Preconditions.checkNotNull(
                        appComponent.appComponents(), "Cannot return null from a non-@Nullable component method");
            }
        };


        this.remoteApiProvider = new InjectionFactory<RemoteApi>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteApi get() {
                return Preconditions.checkNotNull(
                        appComponent.remoteApi(), "Cannot return null from a non-@Nullable component method");
            }
        };


        this.providePreferencesProvider = new InjectionFactory<Preferences>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Preferences get() {
                return Preconditions.checkNotNull(
                        appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
            }
        };


        // The factories from here on take builder.module. The AppComponent-backed providers above
        // must already exist, because PurchaseStorageFactory, TrialEndPresenterFactory and
        // PurchaseSessionFactory capture them.
        this.providePurchaseInfoProvider = PurchaseInfoFactory.create(builder.module);

        this.providePurchaseStorageProvider = PurchaseStorageFactory.create(builder.module, providePreferencesProvider);

        this.providePurchaseBillingProvider = BillingHelperFactory.create(builder.module);

        this.providePurchaseVerifierProvider = PurchaseVerifierFactory.create(builder.module);

        // This provider is not cached, so each get() builds a new TrialEndPresenter from fresh
        // inputs. When the presenter is built once, PurchaseStorage is resolved twice: once for
        // the presenter and once inside the trial-end presenter. PurchaseStorageFactory makes a
        // new object each time, so the two hold separate storage instances.
        this.provideTrialEndPresenterProvider =
                TrialEndPresenterFactory.create(
                        builder.module,
                        appComponentsProvider,
                        remoteApiProvider,
                        providePurchaseStorageProvider,
                        providePurchaseVerifierProvider,
                        providePurchaseBillingProvider,
                        providePurchaseInfoProvider);


        this.providePurchaseReloadSignalProvider = ReloadEventFactory.create(builder.module);

        this.providePurchaseSessionProvider =
                PurchaseSessionFactory.create(
                        builder.module,
                        appComponentsProvider,
                        remoteApiProvider,
                        providePurchaseVerifierProvider,
                        providePurchaseInfoProvider);

        this.provideEventSourceProvider = EventSourceFactory.create(builder.module);

        this.provideAnalyticsProvider = AnalyticsFactory.create(builder.module);

        // The tracker gets new calls to provideEventSource() and provideAnalytics() each time it
        // is resolved, because neither provider is cached.
        this.inAppPurchaseTrackerProvider =
                InAppPurchaseTrackerFactory.create(builder.module, provideEventSourceProvider, provideAnalyticsProvider);


        // Wrapped in DoubleCheck so presenter(), the view model and the activity share one
        // presenter per component.
        this.providePurchasePresenterProvider =
                DoubleCheck.provider(
                        PurchasePresenterFactory.create(
                                builder.module,
                                providePurchaseInfoProvider,
                                providePurchaseStorageProvider,
                                provideTrialEndPresenterProvider,
                                providePurchaseBillingProvider,
                                providePurchaseReloadSignalProvider,
                                providePurchaseSessionProvider,
                                inAppPurchaseTrackerProvider));

        // The view comes from the module's view field. The view-model provider below pairs it with
        // the cached presenter provider.
        this.inAppPurchaseViewProvider = PurchaseViewFactory.create(builder.module);

        this.providesPurchaseQueueObserverProvider =
                ProvidePurchaseViewModelFactory.create(
                        builder.module, inAppPurchaseViewProvider, providePurchasePresenterProvider);

        // The injector needs the view-model provider, so this assignment must come last.
        this.inAppPurchaseActivityMembersInjector =
                InAppPurchaseActivity_MembersInjector.create(providesPurchaseQueueObserverProvider);
    }

    /**
     * Fills the activity's injected members from the view-model provider. initialize() has already
     * run in the constructor, so the injector is never null here.
     */
    public void inject(InAppPurchaseActivity inAppPurchaseActivity) {
        inAppPurchaseActivityMembersInjector.injectMembers(inAppPurchaseActivity);
    }

    /**
     * The first call resolves the whole chain: purchase info, storage, trial-end presenter,
     * billing, reload signal, session and tracker. Later calls return the cached presenter.
     */
    @Override
    public PurchasePresenter presenter() {
        return providePurchasePresenterProvider.get();
    }

    @Override
    public Context context() {
        // Each call reaches AppComponent.context() again through the null-checked provider.
        return contextProvider.get();
    }

    /**
     * Both fields are public and set directly. build() throws IllegalStateException naming the
     * first missing one, for example "unnamed.AppComponent must be set" when only the module was
     * given.
     */
    public static final class Builder {
        public InAppPurchaseModule module;
        public AppComponent appComponent;

        private Builder() {
        }

        public InAppPurchaseGraph build() {
            if (module == null) {
                throw new IllegalStateException(InAppPurchaseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() call creates a separate component with its own presenter cache.
            return new InAppPurchaseComponent(this);
        }
    }
}
