package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() and injects its members.
 */
public final class TabBarPresenterFactory implements Factory<TabBarPresenter> {
    private final MembersInjector<TabBarPresenter> membersInjector;
    private final Provider<GoogleApiClient> googleApiClientProvider;

    private TabBarPresenterFactory(MembersInjector<TabBarPresenter> membersInjector, Provider<GoogleApiClient> googleApiClientProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert googleApiClientProvider != null;
        this.googleApiClientProvider = googleApiClientProvider;
    }

    public static Factory<TabBarPresenter> create(MembersInjector<TabBarPresenter> membersInjector, Provider<GoogleApiClient> googleApiClientProvider) {
        return new TabBarPresenterFactory(membersInjector, googleApiClientProvider);
    }

    @Override
    public final TabBarPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new TabBarPresenter(this.googleApiClientProvider.get()));
    }
}
