package unnamed;

/**
 * The onboarding page where the user picks artists.
 */
public final class ArtistsPageFragment extends OnboardingPageFragment {
    OnboardingContracts.JourneyView journeyView;

    @Override
    public final int getTransitionType() {
        return 1;
    }
}
