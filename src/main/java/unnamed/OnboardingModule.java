package unnamed;

import com.garlemex.feature.onboarding.OnboardingActivity;

/**
 * The onboarding screen's module: it holds the screen that its objects belong to.
 */
public final class OnboardingModule {
    final OnboardingActivity activity;

    public OnboardingModule(OnboardingActivity activity) {
        this.activity = activity;
    }

    static OnboardingTracker provideTracker(EventBus2 eventBus) {
        return new OnboardingTracker(eventBus);
    }

    static OnboardingPager providePager(OnboardingActivity activity, OnboardingTracker tracker, LoggerContext logger) {
        return new OnboardingPagerImpl(activity, tracker, logger);
    }
}
