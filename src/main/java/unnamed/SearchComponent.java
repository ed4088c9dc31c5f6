package unnamed;

import android.os.Bundle;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written dependency graph for search; app-level providers fail when the app component
 * returns null.
 */
public final class SearchComponent implements SearchComponentApi {
    private Provider<PreferencesProvider> preferencesProvider;
    private Provider<SettingsBridge> settingsBridgeProvider;
    private Provider<UserProvider> userProvider;
    private Provider<OfflineToggleStore> offlineToggleStoreProvider;
    private Provider<SearchSubComponent.Builder> subComponentBuilderProvider;
    private Provider<ValueSupplier> valueSupplierProvider;
    private Provider<PlayerSettings> playerSettingsProvider;
    private Provider<ConnectivitySource> connectivitySourceProvider;
    private Provider<FeatureGate> featureGateProvider;

    private SearchComponent(final SearchComponentBuilder builder) {
        assert builder != null;
        userProvider = new Factory<UserProvider>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final UserProvider get() {
                return (UserProvider) Preconditions.checkNotNull(this.component.userProvider(),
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
        playerSettingsProvider = new Factory<PlayerSettings>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final PlayerSettings get() {
                return (PlayerSettings) Preconditions.checkNotNull(this.component.playerSettings(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        valueSupplierProvider = ValueSupplierFactory.create(builder.module, this.playerSettingsProvider);
        connectivitySourceProvider = ConnectivitySourceFactory.create(builder.module);
        featureGateProvider = FeatureGateFactory.create(builder.module, this.valueSupplierProvider,
                this.connectivitySourceProvider);
        offlineToggleStoreProvider = OfflineToggleStoreFactory.create(builder.module, this.userProvider,
                this.preferencesProvider, this.featureGateProvider);
        subComponentBuilderProvider = new Factory<SearchSubComponent.Builder>() {
            @Override
            public final SearchSubComponent.Builder get() {
                // A new sub-component builder on every call.
                return new SubComponentBuilder();
            }
        };
        settingsBridgeProvider = new Factory<SettingsBridge>() {
            private final AppComponent2 component = builder.appComponent;

            @Override
            public final SettingsBridge get() {
                return (SettingsBridge) Preconditions.checkNotNull(this.component.settingsBridge(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
    }

    public static SearchComponentBuilder builder() {
        return new SearchComponentBuilder();
    }

    @Override
    public final OfflineToggleStore offlineToggleStore() {
        return this.offlineToggleStoreProvider.get();
    }

    public final SearchSubComponent.Builder subComponentBuilder() {
        return this.subComponentBuilderProvider.get();
    }

    public static final class SearchComponentBuilder {
        SearchModule module;

        AppComponent2 appComponent;

        private SearchComponentBuilder() {
        }

        public final SearchComponentBuilder setAppComponent(AppComponent2 builder) {
            this.appComponent = (AppComponent2) Preconditions.checkNotNull(builder);
            return this;
        }

        public final SearchComponentBuilder setModule(SearchModule builder) {
            this.module = (SearchModule) Preconditions.checkNotNull(builder);
            return this;
        }

        /**
         * Both module and app component must be set first, otherwise this throws.
         */
        public final SearchComponentApi build() {
            if (this.module == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName()
                        + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName()
                        + " must be set");
            }
            return new SearchComponent(this);
        }
    }

    final class SubComponentBuilder implements SearchSubComponent.Builder {
        SubModule module;

        private SubComponentBuilder() {
        }

        @Override
        public final SearchSubComponent.Builder module(SubModule builder) {
            this.module = (SubModule) Preconditions.checkNotNull(builder);
            return this;
        }

        @Override
        public final SearchSubComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(SubModule.class.getCanonicalName()
                        + " must be set");
            }
            return new SubComponent(this);
        }
    }

    final class SubComponent implements SearchSubComponent {
        private Provider<Bundle> bundleProvider;

        private Provider<SearchContract.View> viewProvider;

        private Provider<SettingsScreen> settingsScreenProvider;

        private Provider<SearchContract.Presenter> presenterProvider;

        private MembersInjector<SearchFragment> searchFragmentMembersInjector;

        private SubComponent(SubComponentBuilder builder) {
            assert builder != null;
            this.viewProvider = ViewFactory.create(builder.module);
            this.bundleProvider = BundleFactory.create(builder.module);
            this.settingsScreenProvider = SettingsFactory.create(SearchComponent.this.settingsBridgeProvider);
            this.presenterProvider = PresenterFactory.create(builder.module, this.viewProvider,
                    this.bundleProvider, SearchComponent.this.featureGateProvider,
                    ScreenTracker.create(), this.settingsScreenProvider,
                    SearchComponent.this.offlineToggleStoreProvider);
            this.searchFragmentMembersInjector = PresenterMembersInjector.create(
                    this.presenterProvider);
        }

        public final void inject(SearchFragment fragment) {
            this.searchFragmentMembersInjector.injectMembers(fragment);
        }
    }
}
