/*
 * Dagger members injector that fills TabBarActivity's viewModel field from a provider, with a
 * fresh get call on each injection.
 */
package unnamed;

import com.garlemex.feature.home.TabBarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBarActivityMembersInjector implements MembersInjector<TabBarActivity> {
    private final Provider<TabBarViewModel> viewModelProvider;
    public static MembersInjector<TabBarActivity> create(Provider<TabBarViewModel> viewModelProvider) {
        return new TabBarActivityMembersInjector(viewModelProvider);
    }

    @Override
    public final void injectMembers(TabBarActivity instance) {
        if (instance == null) {
            // A null activity fails at once with a NullPointerException.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = viewModelProvider.get();
        }
    }

    private TabBarActivityMembersInjector(Provider<TabBarViewModel> viewModelProvider) {
        // The null check runs only when assertions are enabled for this class; NULL_COMPONENT is
        // true when they are off.
        if (!NULL_COMPONENT && viewModelProvider == null) {
            throw new AssertionError();
        } else {
            this.viewModelProvider = viewModelProvider;
        }
    }

    private static final boolean NULL_COMPONENT = !TabBarActivityMembersInjector.class.desiredAssertionStatus();

}
