package unnamed;

/**
 * Shows on the onboarding page that the app is being set up for the user.
 */
public final class OnboardingFragmentRunnable implements Runnable {
    private final OnboardingFragment fragment;

    public OnboardingFragmentRunnable(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showPreparing();
    }
}
