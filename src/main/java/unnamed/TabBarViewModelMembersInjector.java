package unnamed;

import dagger.MembersInjector;

/**
 * Runs the view model's injected method: it loads the user's tabs.
 */
public final class TabBarViewModelMembersInjector implements MembersInjector<TabBarViewModel> {
    private TabBarViewModelMembersInjector() {
    }

    public static MembersInjector<TabBarViewModel> create() {
        return new TabBarViewModelMembersInjector();
    }

    @Override
    public final void injectMembers(TabBarViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loadTabs();
    }
}
