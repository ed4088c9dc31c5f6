package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new view model on each get() from the presenter, the repository and the store kept for
 * the screen, and injects its members.
 */
public final class TabBarViewModelFactory implements Factory<TabBarViewModel> {
    private final MembersInjector<TabBarViewModel> membersInjector;
    private final Provider<TabBarPresenter> presenterProvider;
    private final Provider<TabBarRepository> repositoryProvider;
    private final Provider<TabBarStore> scopeProvider;

    private TabBarViewModelFactory(MembersInjector<TabBarViewModel> membersInjector, Provider<TabBarPresenter> presenterProvider, Provider<TabBarRepository> repositoryProvider, Provider<TabBarStore> scopeProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert scopeProvider != null;
        this.scopeProvider = scopeProvider;
    }

    public static Factory<TabBarViewModel> create(MembersInjector<TabBarViewModel> membersInjector, Provider<TabBarPresenter> presenterProvider, Provider<TabBarRepository> repositoryProvider, Provider<TabBarStore> scopeProvider) {
        return new TabBarViewModelFactory(membersInjector, presenterProvider, repositoryProvider, scopeProvider);
    }

    @Override
    public final TabBarViewModel get() {
        return MembersInjectors.injectMembers(this.membersInjector, new TabBarViewModel(this.presenterProvider.get(), this.repositoryProvider.get(), this.scopeProvider.get()));
    }
}
