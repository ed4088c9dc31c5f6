package unnamed;

/**
 * An event of the onboarding flow, as its screens post it on the event bus.
 */
public final class OnboardingEvent {
}
