/*
 * Wires dependencies for a LabsFragment. It adapts methods of an outer AppComponent2 into
 * providers, builds module-backed providers on top of them, and exposes the offline toggle store
 * plus a builder for a per-screen sub-component. The sub-component adds view-level providers from
 * a LabsViewModule and injects the fragment's presenter, which draws on both levels. A component
 * can only be made through SearchComponentBuilder, which demands both the data module and the
 * outer component.
 */
package unnamed;

import android.os.Bundle;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchComponent implements SearchComponentApi {
    private Provider<PreferencesProvider> preferencesProvider;
    private Provider<AnalyticsSender> settingsBridgeProvider;
    private Provider<PercentageProvider> userProvider;
    private Provider<OfflineToggleStore> offlineToggleStoreProvider;
    private Provider<Builder> subComponentBuilderProvider;
    private Provider<ValueSupplier> valueSupplierProvider;
    private Provider<SessionStore> playerSettingsProvider;
    private Provider<FeatureConfig> connectivitySourceProvider;
    private Provider<LabsRepository> featureGateProvider;
    private Provider<Navigator> navigatorProvider;

    /**
     * Provider fields are assigned in dependency order. Each factory call reads fields that are
     * already set, so moving a line above the providers it uses would pass null into that factory.
     */
    private SearchComponent(final SearchComponentBuilder builder) {
        assert builder != null;
        // Each anonymous factory copies builder.appComponent into its own field when it is
        // created. On every get() it calls the outer component again and throws if that returns
        // null, rather than passing the null on.
        userProvider = new Factory<PercentageProvider>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final PercentageProvider get() {
                return (PercentageProvider) Preconditions.checkNotNull(this.component.userProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        preferencesProvider = new Factory<PreferencesProvider>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final PreferencesProvider get() {
                return (PreferencesProvider) Preconditions.checkNotNull(this.component.preferencesProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        playerSettingsProvider = new Factory<SessionStore>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final SessionStore get() {
                return (SessionStore) Preconditions.checkNotNull(this.component.playerSettings(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // valueSupplierProvider needs playerSettingsProvider, and featureGateProvider needs both
        // the value supplier and the connectivity source providers, so these three must stay in
        // this order.
        valueSupplierProvider = ValueSupplierFactory.create(builder.module, this.playerSettingsProvider);
        connectivitySourceProvider = FeatureConfigFactory.create(builder.module);
        featureGateProvider = LabsRepositoryProviderFactory.create(builder.module, this.valueSupplierProvider,
                this.connectivitySourceProvider);
        // The offline toggle store is built from the user, preferences and feature gate providers.
        // The same featureGateProvider is also handed to the sub-component's presenter.
        offlineToggleStoreProvider = OfflineToggleStoreProviderFactory.create(builder.module, this.userProvider,
                this.preferencesProvider, this.featureGateProvider);
        // Each get() returns a new, empty SubComponentBuilder bound to this component, so every
        // sub-component it builds shares this component's providers.
        subComponentBuilderProvider = new Factory<Builder>() {
            @Override
            public final Builder get() {
                return new SubComponentBuilder();
            }
        };
        navigatorProvider = new Factory<Navigator>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final Navigator get() {
                // The navigator is reached in two steps, appComponent().getNavigator(), and only
                // the final value is null-checked.
                return (Navigator) Preconditions.checkNotNull(this.component.appComponent().getNavigator(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        settingsBridgeProvider = new Factory<AnalyticsSender>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final AnalyticsSender get() {
                return (AnalyticsSender) Preconditions.checkNotNull(this.component.settingsBridge(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
    }

    public static SearchComponentBuilder builder() {
        return new SearchComponentBuilder();
    }

    @Override
    public final OfflineToggleStore offlineToggleStore() {
        // Calls get() on the provider on every call; this method caches no instance.
        return this.offlineToggleStoreProvider.get();
    }

    public final Builder subComponentBuilder() {
        return this.subComponentBuilderProvider.get();
    }

    public static final class SearchComponentBuilder {
        LabsDataModule module;

        AppComponent2 appComponent;

        private SearchComponentBuilder() {
        }

        /**
         * Both setters reject null at once through checkNotNull, so build() fails only when a
         * setter was never called.
         */
        public final SearchComponentBuilder setAppComponent(AppComponent2 builder) {
            this.appComponent = (AppComponent2) Preconditions.checkNotNull(builder);
            return this;
        }

        public final SearchComponentBuilder setModule(LabsDataModule builder) {
            this.module = (LabsDataModule) Preconditions.checkNotNull(builder);
            return this;
        }

        /**
         * The module is checked first, so when neither value is set the error names
         * LabsDataModule.
         */
        public final SearchComponentApi build() {
            if (this.module == null) {
                throw new IllegalStateException(LabsDataModule.class.getCanonicalName()
                        + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName()
                        + " must be set");
            }
            return new SearchComponent(this);
        }
    }

    /**
     * Needs a LabsViewModule, and build() throws IllegalStateException naming that module if it
     * was never set.
     */
    final class SubComponentBuilder implements Builder {
        LabsViewModule module;

        private SubComponentBuilder() {
        }

        @Override
        public final Builder module(LabsViewModule builder) {
            this.module = (LabsViewModule) Preconditions.checkNotNull(builder);
            return this;
        }

        @Override
        public final LabsComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(LabsViewModule.class.getCanonicalName()
                        + " must be set");
            }
            return new SubComponent(this);
        }
    }

    final class SubComponent implements LabsComponent {
        private Provider<Bundle> bundleProvider;

        private Provider<LabsContract.View2> viewProvider;

        private Provider<LabsTracker> settingsScreenProvider;

        private Provider<LabsContract.Presenter> presenterProvider;

        private MembersInjector<LabsFragment> searchFragmentMembersInjector;

        /**
         * The view and bundle providers must exist before presenterProvider is created, and the
         * presenter provider must exist before the members injector. Outer providers are reached
         * through SearchComponent.this.
         */
        private SubComponent(SubComponentBuilder builder) {
            assert builder != null;
            this.viewProvider = ViewFactory.create(builder.module);
            this.bundleProvider = BundleFactory.create(builder.module);
            this.settingsScreenProvider = SettingsFactory.create(SearchComponent.this.settingsBridgeProvider);
            this.presenterProvider = PresenterFactory.create(builder.module, this.viewProvider,
                    this.bundleProvider, SearchComponent.this.featureGateProvider,
                    SearchComponent.this.navigatorProvider, this.settingsScreenProvider,
                    SearchComponent.this.offlineToggleStoreProvider);
            this.searchFragmentMembersInjector = PresenterMembersInjector.create(
                    this.presenterProvider);
        }

        /**
         * The injected members come from presenterProvider, through the members injector built
         * above.
         */
        public final void inject(LabsFragment fragment) {
            this.searchFragmentMembersInjector.injectMembers(fragment);
        }
    }
}
