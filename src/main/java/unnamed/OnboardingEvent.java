package unnamed;

/**
 * An event of the onboarding flow, as its screens post it on the event bus: what the user did, on
 * which page.
 */
public final class OnboardingEvent {
    public enum OnboardingAction { DISPLAY, NEXT, BACK, SKIP }

    public enum OnboardingPage { INTRO, CHOICE, ARTISTS, END }

    public final OnboardingAction action;
    public final OnboardingPage page;

    private OnboardingEvent(OnboardingAction action, OnboardingPage page) {
        this.action = action;
        this.page = page;
    }

    public static OnboardingEvent of(OnboardingAction action, OnboardingPage page) {
        return new OnboardingEvent(action, page);
    }

    /** Builds the request that opens the onboarding screen. */
    public static final class Builder extends BaseLogRequestBuilder {
        @Override
        public final LogRequest build() {
            return new LogRequest("com.garlemex.feature.onboarding.OnboardingActivity", new android.os.Bundle(), this.flags);
        }
    }
}
