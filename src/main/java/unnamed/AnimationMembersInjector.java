/*
 * Fills the journeyView field of an ArtistsPageFragment through Dagger's MembersInjector contract.
 * create wraps one Provider, and each injectMembers call reads a value from it with get().
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimationMembersInjector implements MembersInjector<ArtistsPageFragment> {

    private static final boolean assertionsDisabled;

    static {
        // True when assertions are off for this class, so the constructor checks the provider for
        // null only when assertions are enabled.
        assertionsDisabled = (AnimationMembersInjector.class).desiredAssertionStatus() ? (false) : (true);
    }

    private final Provider<OnboardingContracts.JourneyView> provider;

    private AnimationMembersInjector(Provider<OnboardingContracts.JourneyView> provider) {
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    public static MembersInjector<ArtistsPageFragment> create(Provider<OnboardingContracts.JourneyView> provider) {
        return new AnimationMembersInjector(provider);
    }

    @Override
    public final void injectMembers(ArtistsPageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.journeyView = this.provider.get();
    }
}
