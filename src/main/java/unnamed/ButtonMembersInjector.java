/*
 * Fills the loadingView field of an IntroPageFragment through Dagger's MembersInjector contract.
 * create wraps one Provider, and each injectMembers call asks it for a value.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonMembersInjector implements MembersInjector<IntroPageFragment> {

    private static final boolean assertionsDisabled;

    static {
        // True when assertions are off; a null provider then passes the constructor unchecked and
        // only fails when injectMembers calls get on it.
        assertionsDisabled = (ButtonMembersInjector.class).desiredAssertionStatus() ? (false) : (true);
    }

    private final Provider<OnboardingContracts.LoadingView> provider;

    private ButtonMembersInjector(Provider<OnboardingContracts.LoadingView> provider) {
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    public static MembersInjector<IntroPageFragment> create(Provider<OnboardingContracts.LoadingView> provider) {
        return new ButtonMembersInjector(provider);
    }

    @Override
    public final void injectMembers(IntroPageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loadingView = this.provider.get();
    }
}
