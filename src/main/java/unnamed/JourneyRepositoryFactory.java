/*
 * Supplies an OnboardingTracker by fetching an EventBus2 from its provider and passing it to
 * OnboardingModule.provideTracker on each get call. Both constructor arguments are null-checked,
 * and a failed check throws only with assertions enabled.
 */
package unnamed;

import javax.inject.Provider;

public final class JourneyRepositoryFactory implements InjectionFactory<OnboardingTracker> {
    private static final boolean $assertionsOff;
    private final OnboardingModule module;
    private final Provider<EventBus2> repository;

    static {
        boolean z = false;
        if (!JourneyRepositoryFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    private JourneyRepositoryFactory(OnboardingModule module, Provider<EventBus2> repository) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        } else if ($assertionsOff || repository != null) {
            this.module = module;
            this.repository = repository;
        } else {
            throw new AssertionError();
        }
    }

    public static InjectionFactory<OnboardingTracker> create(OnboardingModule module, Provider<EventBus2> repository) {
        return new JourneyRepositoryFactory(module, repository);
    }

    @Override
    public final OnboardingTracker get() {
        // The bus is resolved at get time rather than at construction, so the provider's own
        // scoping decides whether the same bus is shared.
        return (OnboardingTracker) Preconditions.checkNotNull(OnboardingModule.provideTracker((EventBus2) this.repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
