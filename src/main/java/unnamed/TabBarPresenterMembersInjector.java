package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's host from the provider each time members are injected.
 */
public final class TabBarPresenterMembersInjector implements MembersInjector<TabBarPresenter> {
    private final Provider<HostContext> hostContextProvider;

    private TabBarPresenterMembersInjector(Provider<HostContext> hostContextProvider) {
        assert hostContextProvider != null;
        this.hostContextProvider = hostContextProvider;
    }

    public static MembersInjector<TabBarPresenter> create(Provider<HostContext> hostContextProvider) {
        return new TabBarPresenterMembersInjector(hostContextProvider);
    }

    @Override
    public final void injectMembers(TabBarPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.hostContext = this.hostContextProvider.get();
    }
}
