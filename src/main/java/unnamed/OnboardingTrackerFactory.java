package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory class that provides instances of {@link OnboardingTracker}, posting on the app's bus.
 */
public final class OnboardingTrackerFactory implements Factory<OnboardingTracker> {
    private static final boolean assertionsOff;

    static {
        assertionsOff = !OnboardingTrackerFactory.class.desiredAssertionStatus();
    }

    private final OnboardingModule module;
    private final Provider<EventBus2> eventBusProvider;

    private OnboardingTrackerFactory(OnboardingModule module, Provider<EventBus2> eventBusProvider) {
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;

        if (!assertionsOff && (eventBusProvider == null)) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<OnboardingTracker> create(OnboardingModule module, Provider<EventBus2> eventBusProvider) {
        return new OnboardingTrackerFactory(module, eventBusProvider);
    }

    @Override
    public OnboardingTracker get() {
        return Preconditions.checkNotNull(new OnboardingTracker(eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
