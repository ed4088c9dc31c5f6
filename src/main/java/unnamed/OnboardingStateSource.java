package unnamed;

/**
 * Gives the logged-in user's onboarding state; the load may block, so it runs off the main thread.
 */
public interface OnboardingStateSource {
    OnboardingState loadState();
}
