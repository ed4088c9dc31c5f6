/*
 * Fills the choiceView field of a ChoicePageFragment through Dagger's MembersInjector contract.
 * create wraps one Provider, and each injectMembers call reads a value from it with get().
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListItemMembersInjector implements MembersInjector<ChoicePageFragment> {

    private static final boolean assertionsDisabled;

    static {
        // True when assertions are off; the null check on the provider in the constructor then
        // does not run.
        assertionsDisabled = (ListItemMembersInjector.class).desiredAssertionStatus() ? (false) : (true);
    }

    private final Provider<OnboardingContracts.ChoiceView> provider;

    private ListItemMembersInjector(Provider<OnboardingContracts.ChoiceView> provider) {
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    public static MembersInjector<ChoicePageFragment> create(Provider<OnboardingContracts.ChoiceView> provider) {
        return new ListItemMembersInjector(provider);
    }

    @Override
    public final void injectMembers(ChoicePageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.choiceView = this.provider.get();
    }
}
