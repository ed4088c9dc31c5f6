/*
 * Produces the OnboardingPager by resolving the activity, the tracker and the LoggerContext from
 * their providers and passing them to OnboardingModule.providePager. The providers are stored at
 * construction and resolved only inside get, so each call reads whatever instances they currently
 * supply. Each constructor argument is null-checked in order, and a check can fail only when
 * assertions are enabled for this class.
 */
package unnamed;

import com.garlemex.feature.onboarding.OnboardingActivity;

import javax.inject.Provider;

public final class OnboardingJourneyFactory implements InjectionFactory<OnboardingPager> {
    private static final boolean $assertionsOff;
    private final OnboardingModule module;
    private final Provider<OnboardingActivity> activity;
    private final Provider<OnboardingTracker> journey;
    private final Provider<LoggerContext> settings;

    static {
        boolean z = false;
        if (!OnboardingJourneyFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    private OnboardingJourneyFactory(OnboardingModule module, Provider<OnboardingActivity> activity, Provider<OnboardingTracker> journey, Provider<LoggerContext> settings) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        }
        this.module = module;
        if (!($assertionsOff || activity != null)) {
            throw new AssertionError();
        }
        this.activity = activity;
        if (!($assertionsOff || journey != null)) {
            throw new AssertionError();
        }
        this.journey = journey;
        if (!($assertionsOff || settings != null)) {
            throw new AssertionError();
        }
        this.settings = settings;
    }

    public static InjectionFactory<OnboardingPager> create(OnboardingModule module, Provider<OnboardingActivity> activity, Provider<OnboardingTracker> journey, Provider<LoggerContext> settings) {
        return new OnboardingJourneyFactory(module, activity, journey, settings);
    }

    @Override
    public final OnboardingPager get() {
        // Argument order matters: providePager takes the activity, then the tracker, then the
        // settings; the field named journey holds the tracker provider.
        return (OnboardingPager) Preconditions.checkNotNull(OnboardingModule.providePager((OnboardingActivity) this.activity.get(), (OnboardingTracker) this.journey.get(), (LoggerContext) this.settings.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
