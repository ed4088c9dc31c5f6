/*
 * Dagger component that wires the tab bar screen. The Builder takes a UI module and a data module,
 * and the constructor then chains factories so that each provider exists before the ones that need
 * it. It ends with a members injector that sets the activity's view model, and inject hands the
 * activity to that injector.
 */
package unnamed;

import com.garlemex.feature.home.TabBarActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class TabBarComponent implements TabBarActivityComponent {
    private Provider<GoogleApiClient> googleApiClientProvider;
    private Provider<TabBarPresenter> presenterProvider;
    private Provider<TabBarStore> storeProvider;
    private Provider scopeProvider;
    private MembersInjector<TabBarViewModel> modelInjector;
    private Provider<EventBus> eventBusProvider;
    private Provider<TabBarRepository> repositoryProvider;
    private MembersInjector<TabBarPresenter> presenterInjector;
    private Provider<HostContext> contextProvider;
    private MembersInjector<TabBarActivity> activityInjector;
    private Provider<TabBarViewModel> viewModelProvider;

    private TabBarComponent(Builder builder) {

        // Raises AssertionError only when assertions are enabled for this class.
        if (!NULL_COMPONENT && builder == null) {
            throw new AssertionError();
        }

        this.modelInjector = TabBarViewModelMembersInjector.create();
        this.contextProvider = UiModuleContextFactory.create(builder.uiModule);
        // The presenter injector needs the context provider, so that provider must be created
        // first.
        this.presenterInjector = TabBarPresenterMembersInjector.create(contextProvider);
        this.googleApiClientProvider = UiModuleGoogleApiClientFactory.create(builder.uiModule);
        this.presenterProvider = TabBarPresenterFactory.create(presenterInjector, googleApiClientProvider);
        this.repositoryProvider = DataModuleRepositoryFactory.create(builder.dataModule);
        this.eventBusProvider = DataModuleEventBusFactory.create(builder.dataModule);
        // The store depends on the event bus provider, and the scope depends on the store, which
        // fixes this order.
        this.storeProvider = DataModuleStoreFactory.create(builder.dataModule, eventBusProvider);
        this.scopeProvider = DataModuleScopeFactory.create(builder.dataModule, storeProvider);
        // The view model draws on the presenter, repository and scope providers created above.
        this.viewModelProvider = TabBarViewModelFactory.create(modelInjector, presenterProvider, repositoryProvider, scopeProvider);

        // Built last, since it takes the finished view model provider.
        this.activityInjector = TabBarActivityMembersInjector.create(viewModelProvider);
    }

    public static final class Builder {
        private Builder() {
        }

        public TabBarDataModule dataModule;
        public TabBarUiModule uiModule;

        /**
         * Both modules are required; a missing one raises IllegalStateException naming its class,
         * with the UI module checked first.
         */
        public final TabBarActivityComponent build() {
            if (uiModule == null) {
                throw new IllegalStateException(TabBarUiModule.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                throw new IllegalStateException(TabBarDataModule.class.getCanonicalName() + " must be set");
            }
            return new TabBarComponent(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void inject(TabBarActivity activity) {
        this.activityInjector.injectMembers(activity);
    }

    private static final boolean NULL_COMPONENT = !TabBarComponent.class.desiredAssertionStatus();
}
