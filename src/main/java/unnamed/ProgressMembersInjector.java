/*
 * Fills the screenView field of an EndPageFragment through Dagger's MembersInjector contract.
 * create wraps one Provider, and each injectMembers call reads a value from it with get().
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressMembersInjector implements MembersInjector<EndPageFragment> {

    private static final boolean assertionsDisabled;

    static {
        // True when assertions are off; the provider null check in the constructor then does not
        // run.
        assertionsDisabled = (ProgressMembersInjector.class).desiredAssertionStatus() ? (false) : (true);
    }

    private final Provider<OnboardingContracts.ScreenView> provider;

    private ProgressMembersInjector(Provider<OnboardingContracts.ScreenView> provider) {
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    public static MembersInjector<EndPageFragment> create(Provider<OnboardingContracts.ScreenView> provider) {
        return new ProgressMembersInjector(provider);
    }

    @Override
    public final void injectMembers(EndPageFragment instance) {
        // A null fragment is rejected before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.screenView = this.provider.get();
    }
}
